/*
 * Stand-in for the NetEase IM UI kit's MsgViewHolderBase (not served by any registry): draws one
 * message of the chat list. The kit builds the item frame in code (time line, head images, the
 * content container with or without a bubble, the sending state of own messages); a subclass
 * inflates its content layout (getContentResId) into the container, finds its views once
 * (inflateContentView) and fills them for each message (bindContentView). The message list
 * (session.MessageListPanel) creates a holder by its no-arg constructor.
 */
package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class MsgViewHolderBase {

    /** The message being drawn; set before each bindContentView. */
    protected IMMessage message;

    /** The list's context (the activity), set before inflateContentView. */
    protected Context context;

    private View itemView;
    private TextView timeView;
    private TextView headLeft;
    private TextView headRight;
    private LinearLayout body;
    private FrameLayout contentContainer;
    private TextView receiptView;
    private View contentView;

    public MsgViewHolderBase() {
    }

    /** The layout of the message's content. */
    protected abstract int getContentResId();

    /** Finds the content's views; called once, after the content layout is inflated. */
    protected abstract void inflateContentView();

    /** Fills the content's views from {@link #message}; called for each message shown. */
    protected abstract void bindContentView();

    /** A view of the content layout. */
    protected <T extends View> T findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /** Whether the message came from the other side (it is drawn on the left). */
    protected boolean isReceivedMessage() {
        return message != null && message.getDirect() == MsgDirectionEnum.In;
    }

    /** Whether the content sits in a bubble. */
    protected boolean isShowBubble() {
        return true;
    }

    /** Whether an own message shows its sending state below the content. */
    protected boolean shouldDisplayReceipt() {
        return true;
    }

    /** Whether the content is centred across the list, without head images (notices). */
    protected boolean isMiddleItem() {
        return false;
    }

    /** Whether the sender's head image is shown beside the content. */
    protected boolean isShowHeadImage() {
        return true;
    }

    /** A long click on the content; true when it was handled. */
    protected boolean onItemLongClick() {
        return false;
    }

    /** A click on the content. */
    protected void onItemClick() {
    }

    /** The holder's view leaves the list (recycled or the list closed): stop its work. */
    public void release() {
    }

    /** The content view; by default the inflated {@link #getContentResId()} layout. */
    protected View inflateContentLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getContentResId(), container, false);
    }

    /** The item's view: the frame with the content inflated into it. Called once by the list. */
    public final View createItemView(Context context, ViewGroup parent) {
        this.context = context;
        int pad = dp(8);

        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setPadding(pad, pad / 2, pad, pad / 2);
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        timeView = new TextView(context);
        timeView.setGravity(Gravity.CENTER);
        timeView.setTextSize(12);
        timeView.setTextColor(Color.GRAY);
        timeView.setPadding(0, pad / 2, 0, pad / 2);
        item.addView(timeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        item.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        headLeft = headView(context);
        row.addView(headLeft, new LinearLayout.LayoutParams(dp(40), dp(40)));

        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        bodyParams.setMargins(pad, 0, pad, 0);
        row.addView(body, bodyParams);

        contentContainer = new FrameLayout(context);
        body.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.setOnClickListener(v -> onItemClick());
        contentContainer.setOnLongClickListener(v -> onItemLongClick());

        receiptView = new TextView(context);
        receiptView.setTextSize(11);
        receiptView.setTextColor(Color.GRAY);
        body.addView(receiptView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        headRight = headView(context);
        row.addView(headRight, new LinearLayout.LayoutParams(dp(40), dp(40)));

        contentView = inflateContentLayout(LayoutInflater.from(context), contentContainer);
        contentContainer.addView(contentView);
        inflateContentView();
        itemView = item;
        return item;
    }

    /** Shows {@code message} in the item: lays out the frame, then binds the content. */
    public final void bindMessage(IMMessage message, boolean showTime) {
        this.message = message;

        timeView.setVisibility(showTime ? View.VISIBLE : View.GONE);
        timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(message.getTime())));

        boolean middle = isMiddleItem();
        boolean received = isReceivedMessage();
        boolean heads = isShowHeadImage() && !middle;
        headLeft.setVisibility(heads && received ? View.VISIBLE : View.GONE);
        headRight.setVisibility(heads && !received ? View.VISIBLE : View.GONE);
        String initial = initialOf(message.getFromAccount());
        headLeft.setText(initial);
        headRight.setText(initial);

        body.setGravity(middle ? Gravity.CENTER_HORIZONTAL : received ? Gravity.START : Gravity.END);

        if (isShowBubble()) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(dp(8));
            bubble.setColor(received || middle ? Color.WHITE : Color.rgb(0xCD, 0xE6, 0xFF));
            contentContainer.setBackground(bubble);
            contentContainer.setPadding(dp(10), dp(8), dp(10), dp(8));
        } else {
            contentContainer.setBackground(null);
            contentContainer.setPadding(0, 0, 0, 0);
        }

        String receipt = null;
        if (!received && !middle && shouldDisplayReceipt() && message.getStatus() != null) {
            switch (message.getStatus()) {
                case sending:
                    receipt = "发送中";
                    break;
                case success:
                    receipt = "已发送";
                    break;
                case fail:
                    receipt = "发送失败";
                    break;
            }
        }
        receiptView.setVisibility(receipt == null ? View.GONE : View.VISIBLE);
        receiptView.setText(receipt);

        bindContentView();
    }

    /** The item's view, once created. */
    public final View getItemView() {
        return itemView;
    }

    private TextView headView(Context context) {
        TextView head = new TextView(context);
        head.setGravity(Gravity.CENTER);
        head.setTextColor(Color.WHITE);
        head.setTextSize(16);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.rgb(0x7A, 0x81, 0x90));
        head.setBackground(circle);
        return head;
    }

    private static String initialOf(String account) {
        if (account == null || account.isEmpty()) return "?";
        return account.substring(0, account.offsetByCodePoints(0, 1)).toUpperCase(Locale.ROOT);
    }

    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
