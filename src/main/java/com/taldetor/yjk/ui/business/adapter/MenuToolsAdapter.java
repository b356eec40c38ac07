package com.taldetor.yjk.ui.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldetor.yjk.R;
import com.taldetor.yjk.model.IndexBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home's tools: one cell a menu entry, its icon over its name.
 */
public class MenuToolsAdapter extends BaseAdapter {

    private final Context context;

    private final List<IndexBean> menus = new ArrayList<>();

    public MenuToolsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows the given menu in place of the one shown: the holder passes the whole menu each time
     * and sizes the grid to one column an entry.
     */
    public void addMenuData(List<IndexBean> menuData) {
        menus.clear();
        menus.addAll(menuData);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public IndexBean getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_menu_tools, parent, false);
        IndexBean menu = getItem(position);
        ((TextView) view.findViewById(R.id.tv_menu_name)).setText(menu.getIndexName());
        Glide.with(context).load(menu.getIndexIcon()).placeholder(R.drawable.icon_menu_tools_placeholder)
                .error(R.drawable.icon_menu_tools_placeholder).into((ImageView) view.findViewById(R.id.iv_menu_icon));
        return view;
    }
}
