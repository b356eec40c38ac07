/*
 * Wraps a list of ImChatModel behind one getter and setter. The list is stored and returned as
 * given, null included.
 */
package com.taldetor.yjk.yunxin.model;

import com.netease.nim.uikit.session.model.ImChatModel;

import java.util.List;

public class ImChatResultModel {
    private List<ImChatModel> list;

    public List<ImChatModel> getList() {
        return list;
    }

    public void setList(List<ImChatModel> list) {
        this.list = list;
    }
}
