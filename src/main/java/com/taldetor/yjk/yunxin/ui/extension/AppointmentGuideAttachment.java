package com.taldetor.yjk.yunxin.ui.extension;

/**
 * The appointment-guide card; it carries no data: the guide travels in the message's local
 * extension ("KEY_DATA").
 */
public class AppointmentGuideAttachment extends CustomAttachment {

    public AppointmentGuideAttachment() {
        super(CustomAttachParser.TYPE_APPOINTMENT_GUIDE);
    }
}
