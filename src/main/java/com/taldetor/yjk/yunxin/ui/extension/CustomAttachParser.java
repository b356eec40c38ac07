/*
 * Turns a stored attachment string back into an object. parse reads the JSON, maps its "type"
 * number to a class through typeOf, and lets Gson fill that class from the "data" object. Each
 * number here must match what the subclass passes to CustomAttachment, because toJson writes that
 * number and parse maps it back.
 */
package com.taldetor.yjk.yunxin.ui.extension;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Reads the app's custom attachments back from their stored form {"type": n, "data": {...}};
 * registered with the IM message service when the app starts. An unknown type gives null.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * Both keys are shared with CustomAttachment.toJson, so changing one changes the stored format
     * in both directions.
     */
    static final String KEY_TYPE = "type";
    static final String KEY_DATA = "data";

    static final int TYPE_HOUSE_MESSAGE = 1;
    static final int TYPE_HOUSE_ENTRUST_MESSAGE = 2;
    static final int TYPE_TIPS = 3;
    static final int TYPE_EMPTY = 4;
    static final int TYPE_SHIELD = 5;
    static final int TYPE_AUTO_RESPONSE = 6;
    static final int TYPE_COMPAT_WARN_STEP = 7;
    static final int TYPE_COMPLAINT = 8;
    static final int TYPE_APPOINTMENT_GUIDE = 9;

    @Override
    public MsgAttachment parse(String json) {
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        JsonElement data = object.get(KEY_DATA);
        // A missing or JSON-null data falls back to {}, so Gson still builds the class with its
        // field defaults; {"type":9} gives an empty AppointmentGuideAttachment.
        if (data == null || data.isJsonNull()) {
            data = new JsonObject();
        }
        Class<? extends CustomAttachment> type = typeOf(object.get(KEY_TYPE).getAsInt());
        // type is transient and not in data; Gson calls each class's no-argument constructor,
        // which sets it.
        return type == null ? null : new Gson().fromJson(data, type);
    }

    private static Class<? extends CustomAttachment> typeOf(int type) {
        switch (type) {
            case TYPE_HOUSE_MESSAGE:
                return HouseMessageAttachment.class;
            case TYPE_HOUSE_ENTRUST_MESSAGE:
                return HouseEntrustMessageAttachment.class;
            case TYPE_TIPS:
                return TipsAttachment.class;
            case TYPE_EMPTY:
                return EmptyAttachment.class;
            case TYPE_SHIELD:
                return ShieldAttachment.class;
            case TYPE_AUTO_RESPONSE:
                return AutoResponseAttachment.class;
            case TYPE_COMPAT_WARN_STEP:
                return CompatWarnStepAttachment.class;
            case TYPE_COMPLAINT:
                return ComplaintAttachment.class;
            case TYPE_APPOINTMENT_GUIDE:
                return AppointmentGuideAttachment.class;
            // Any other number, such as 10, gives null, and parse then returns null without
            // calling Gson.
            default:
                return null;
        }
    }
}
