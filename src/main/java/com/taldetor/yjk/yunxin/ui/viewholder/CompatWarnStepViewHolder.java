/*
 * Renders a custom step-notice message as a card showing its title and HTML-formatted content.
 * Incoming messages also show an action row whose label depends on the attachment's msg_type, and
 * tapping an incoming card opens the URL stored in the message's remote extension in Web2Activity.
 * Outgoing cards hide the row and ignore taps.
 */
package com.taldetor.yjk.yunxin.ui.viewholder;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.Web2Activity;
import com.taldetor.yjk.yunxin.ui.extension.CompatWarnStepAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import java.util.Map;

/**
 * 新手步骤viewHolder
 */
public class CompatWarnStepViewHolder extends MsgViewHolderBase {
    private TextView mTvTitle;
    private TextView mTvContent;
    private LinearLayout mLineaMoreInfo;
    private TextView mTvMoreInfo;

    /**
     * Caches the card's views from the layout named by getContentResId; bindContentView relies on
     * these fields being set here first.
     */
    @Override
    protected void inflateContentView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mLineaMoreInfo = (LinearLayout) findViewById(R.id.linea_more_info);
        mTvMoreInfo = (TextView) findViewById(R.id.tv_more_info);
    }

    @Override
    protected void bindContentView() {
        // Assumes the message attachment is a CompatWarnStepAttachment; any other type fails the
        // cast.
        CompatWarnStepAttachment attachment = (CompatWarnStepAttachment) message.getAttachment();
        mTvTitle.setText(attachment.getTitle());
        mTvContent.setText(Html.fromHtml(attachment.getContent()));
        // Visibility is set in both branches, so each bind decides it rather than inheriting a
        // prior value. A msg_type of "1" selects the upload label, and anything else, including
        // null, selects the view label.
        if (message.getDirect() == MsgDirectionEnum.In) {
            //接受消息
            if ("1".equals(attachment.getMsg_type())) {
                mTvMoreInfo.setText("立即上传");
            } else {
                mTvMoreInfo.setText("立即查看");
            }
            mLineaMoreInfo.setVisibility(View.VISIBLE);
        } else {
            //发送消息
            mLineaMoreInfo.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getContentResId() {
        return R.layout.viewholder_warrm_step_info;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected void onItemClick() {
        // Outgoing messages return before super.onItemClick, so the base click handling is skipped
        // for them too.
        if (message.getDirect() != MsgDirectionEnum.In) return;
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        if (remoteExtension != null && remoteExtension.get("android_router_url") != null && context != null) {
            Intent intent = new Intent(context, Web2Activity.class);
            // The suffix is appended with '&', so the stored router URL is expected to already
            // contain a query string.
            intent.putExtra("url", remoteExtension.get("android_router_url").toString() + "&themeSource=yjk");
            context.startActivity(intent);
        }
        super.onItemClick();
    }
}
