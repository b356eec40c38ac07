package com.taldetor.yjk.yunxin.ui.extension;

/**
 * A link to a house listing.
 */
public class HouseMessageAttachment extends CustomAttachment {

    public HouseMessageAttachment() {
        super(CustomAttachParser.TYPE_HOUSE_MESSAGE);
    }
}
