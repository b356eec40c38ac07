/*
 * Renders a complaint notice as a card in the middle of the list with no avatar. The title and
 * content come from the attachment, and the date and status text come from the message's remote
 * extension when those keys are present. A tap opens the entrust detail screen for the extension's
 * pushLogId, and long presses are swallowed.
 */
package com.taldetor.yjk.yunxin.ui.viewholder;

import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.entrust.EntrustDetailActivity;
import com.taldetor.yjk.yunxin.ui.extension.ComplaintAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

import java.util.Map;

public class ComplaintViewholder extends MsgViewHolderBase {

    private TextView mTvTime;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvStatus;

    @Override
    protected void inflateContentView() {
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvStatus = (TextView) findViewById(R.id.tv_status);
    }

    @Override
    protected void bindContentView() {
        // Assumes the attachment is a ComplaintAttachment; any other type fails the cast.
        ComplaintAttachment attachment = (ComplaintAttachment) message.getAttachment();
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        mTvTitle.setText(attachment.getTitle());
        mTvContent.setText(attachment.getContent());
        // Missing keys, or a missing extension, leave the time and status views untouched rather
        // than cleared.
        if (remoteExtension != null) {
            if (remoteExtension.get("date") != null) {
                mTvTime.setText(remoteExtension.get("date").toString());
            }
            if (remoteExtension.get("statusCn") != null) {
                mTvStatus.setText(remoteExtension.get("statusCn").toString());
            }
        }

    }

    @Override
    protected int getContentResId() {
        return R.layout.complaint_viewholder;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }
    /**
     * Returns true for every long press without doing anything else.
     */
    @Override
    protected boolean onItemLongClick() {
        return true;
    }


    @Override
    protected void onItemClick() {
        // The base click handling runs before the detail screen is opened.
        super.onItemClick();
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        if (remoteExtension != null && remoteExtension.get("pushLogId") != null) {
            try {
                // The value must already be an Integer; any other type throws ClassCastException,
                // which the catch below only logs, so no screen opens.
                Integer pushLogID = (Integer) remoteExtension.get("pushLogId");
                if (context != null) {
                    // The id is passed as its decimal string with an empty second argument, for
                    // example pushLogId 42 becomes "42".
                    context.startActivity(EntrustDetailActivity.getCallDetail(context, String.valueOf(pushLogID), ""));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
