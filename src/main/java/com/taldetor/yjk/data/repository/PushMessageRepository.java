package com.taldetor.yjk.data.repository;

import com.taldetor.yjk.model.PushMessageModel;

/**
 * Push messages kept in the local database.
 */
public class PushMessageRepository extends DataRepository {
    private static PushMessageRepository instance;

    public static PushMessageRepository getInstance() {
        if (instance == null) instance = new PushMessageRepository();
        return instance;
    }

    /** Saves the message; a message with the same push log id is replaced. */
    public long addPushMessage(PushMessageModel model) {
        return provideDaoSession().getPushMessageModelDao().insertOrReplace(model);
    }
}
