/*
 * Stand-in for the NetEase IM UI kit's recent-contacts list (not served by any registry): one row
 * per session with stored messages, latest first, read from the device's MsgService. Each row is
 * drawn by a new instance of the app's RecentViewHolder subclass, which is given the app's
 * RecentContactsCallback (may be null). A row tap is reported to the listener.
 *
 * An activity adds getView() to its layout and calls reload() when messages changed.
 */
package com.netease.nim.uikit.recent;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.recent.viewholder.RecentViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentContactsPanel {

    /** Told when a row is tapped. */
    public interface OnItemClickListener {
        void onItemClick(RecentContact recent);
    }

    private final Context context;
    private final Class<? extends RecentViewHolder> holderClass;
    private final RecentContactsCallback callback;
    private final RecyclerView listView;
    private final RecentAdapter adapter = new RecentAdapter();
    private final List<RecentContact> items = new ArrayList<>();
    private OnItemClickListener listener;

    public RecentContactsPanel(Context context, Class<? extends RecentViewHolder> holderClass) {
        this(context, holderClass, null);
    }

    public RecentContactsPanel(Context context, Class<? extends RecentViewHolder> holderClass, RecentContactsCallback callback) {
        this.context = context;
        this.holderClass = holderClass;
        this.callback = callback;
        listView = new RecyclerView(context);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        listView.setAdapter(adapter);
        reload();
    }

    /** The list's view, to be added to the activity's layout. */
    public View getView() {
        return listView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** The contacts shown, latest first. */
    public List<RecentContact> getRecentContacts() {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    /** Reads the recent contacts again and shows them. */
    public void reload() {
        items.clear();
        items.addAll(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
        adapter.notifyDataSetChanged();
    }

    private static final class RowHolder extends RecyclerView.ViewHolder {
        final RecentViewHolder holder;

        RowHolder(RecentViewHolder holder, View itemView) {
            super(itemView);
            this.holder = holder;
        }
    }

    private final class RecentAdapter extends RecyclerView.Adapter<RowHolder> {

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecentViewHolder holder;
            try {
                holder = holderClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + holderClass.getName(), e);
            }
            RowHolder row = new RowHolder(holder, holder.createItemView(context, parent));
            row.itemView.setOnClickListener(v -> {
                int position = row.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(items.get(position));
                }
            });
            return row;
        }

        @Override
        public void onBindViewHolder(RowHolder row, int position) {
            row.holder.bindRecent(items.get(position), callback);
        }
    }
}
