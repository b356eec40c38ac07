/*
 * Stand-in for the NetEase IM UI kit's message list (not served by any registry): the chat list of
 * one session, read from the device's MsgService in time order. Each message is drawn by a new
 * instance of the view holder registered for its attachment class (NimUIKit
 * .registerMsgItemViewHolder), or as plain text when none is registered.
 *
 * An activity adds getView() to its layout, calls reload() when the session's messages changed
 * (e.g. on the "ACTION_REFRESH" broadcast) and onDestroy() when it closes.
 */
package com.netease.nim.uikit.session;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageListPanel {

    private static final String TAG = "MessageListPanel";

    /** A time line is shown above a message sent this long after the one before it. */
    private static final long TIME_LINE_GAP = 5 * 60 * 1000L;

    private final Context context;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final RecyclerView listView;
    private final MsgAdapter adapter = new MsgAdapter();
    private final List<IMMessage> items = new ArrayList<>();

    /** The list of the P2P session with {@code sessionId}. */
    public MessageListPanel(Context context, String sessionId) {
        this(context, sessionId, SessionTypeEnum.P2P);
    }

    public MessageListPanel(Context context, String sessionId, SessionTypeEnum sessionType) {
        this.context = context;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        listView = new RecyclerView(context);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        reload();
    }

    /** The list's view, to be added to the activity's layout. */
    public View getView() {
        return listView;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The messages shown, oldest first. */
    public List<IMMessage> getMessages() {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    /** Reads the session's messages again and shows them, scrolled to the latest. */
    public void reload() {
        items.clear();
        items.addAll(NIMClient.getService(MsgService.class).queryMessageListBySessionBlock(sessionId, sessionType));
        adapter.notifyDataSetChanged();
        if (!items.isEmpty()) {
            listView.scrollToPosition(items.size() - 1);
        }
    }

    /** The list closes: every holder still showing a message is released. */
    public void onDestroy() {
        for (MsgViewHolderBase holder : new ArrayList<>(adapter.bound)) {
            holder.release();
        }
        adapter.bound.clear();
    }

    private boolean showTime(int position) {
        if (position == 0) return true;
        return items.get(position).getTime() - items.get(position - 1).getTime() >= TIME_LINE_GAP;
    }

    private static final class ItemHolder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        ItemHolder(MsgViewHolderBase holder, View itemView) {
            super(itemView);
            this.holder = holder;
        }
    }

    private final class MsgAdapter extends RecyclerView.Adapter<ItemHolder> {

        /** Holder classes met so far; a class's index is its view type. */
        private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();
        private final Set<MsgViewHolderBase> bound = new HashSet<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            Class<? extends MsgViewHolderBase> type = MsgViewHolderFactory.getViewHolderClass(items.get(position));
            int index = types.indexOf(type);
            if (index < 0) {
                types.add(type);
                index = types.size() - 1;
            }
            return index;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Class<? extends MsgViewHolderBase> type = types.get(viewType);
            MsgViewHolderBase holder;
            try {
                holder = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                LogUtil.e(TAG, "cannot create " + type.getName() + ": " + e);
                holder = new MsgViewHolderText();
            }
            return new ItemHolder(holder, holder.createItemView(context, parent));
        }

        @Override
        public void onBindViewHolder(ItemHolder itemHolder, int position) {
            bound.add(itemHolder.holder);
            itemHolder.holder.bindMessage(items.get(position), showTime(position));
        }

        @Override
        public void onViewRecycled(ItemHolder itemHolder) {
            bound.remove(itemHolder.holder);
            itemHolder.holder.release();
        }
    }
}
