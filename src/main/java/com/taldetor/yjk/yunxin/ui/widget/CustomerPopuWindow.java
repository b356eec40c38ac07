/*
 * Shows a full-width pop-up list of strings with an optional title block and a cancel row, and
 * highlights the row at index. The constructor inflates the layout, passes the caller's cancel and
 * item-click listeners straight to their views, and configures the window. The inner adapter reads
 * the shared strings, mContext and index fields on every redraw. For that reason, setIndex is the
 * way to move the highlight while the list is showing. A touch that ends above the top of the pop
 * block dismisses the window.
 */
package com.taldetor.yjk.yunxin.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldetor.yjk.R;

public class CustomerPopuWindow extends PopupWindow {


    private RelativeLayout pop;
    private View view;
    private String[] strings;
    private Context mContext;
    /**
     * This field is public, but assigning it directly does not refresh the list. Use setIndex
     * instead.
     */
    public int index;
    private final ListView pop_listView;
    private final PopupWindowAdapter adapter;
    private final TextView pop_title;
    private final LinearLayout rela_cancel;
    private TextView tv_bottom;

    /**
     * A null strings array gives an empty list. An index that matches no position, such as -1,
     * highlights no row.
     */
    public CustomerPopuWindow(Context mContext, String title, String[] strings, int index, View.OnClickListener cancelListener, AdapterView.OnItemClickListener clickListener) {

        this.index = index;
        this.mContext = mContext;
        this.strings = strings;

//设置PopupWindow的View
        view = LayoutInflater.from(mContext).inflate(R.layout.customer_popupwindow, null);
        pop_title = (TextView) view.findViewById(R.id.pop_title);
        rela_cancel = (LinearLayout) view.findViewById(R.id.pop_cancel);
        tv_bottom = (TextView) view.findViewById(R.id.tv_bottom);
        pop_listView = (ListView) view.findViewById(R.id.pop_listView);
        pop = (RelativeLayout) view.findViewById(R.id.pop);

        rela_cancel.setOnClickListener(cancelListener);
        pop_listView.setOnItemClickListener(clickListener);
        adapter = new PopupWindowAdapter();
        pop_listView.setAdapter(adapter);
        // A null or empty title hides the whole pop block, not just the title text.
        if (!TextUtils.isEmpty(title)) {
            pop_title.setText(title);
            pop.setVisibility(View.VISIBLE);
        } else {
            pop.setVisibility(View.GONE);
        }


//设置PopupWindow的View
        this.setOutsideTouchable(true);
        // Outside touches and focus are enabled so the window reacts to taps beyond its own area.
        // Taps inside the window above the pop block are handled by the touch listener further
        // down.
        this.setContentView(view);
//设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
//设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
//设置弹出窗体可点击
        this.setFocusable(true);
//设置弹出窗体背景和动画效果
        this.setBackgroundDrawable(new ColorDrawable(Color.rgb(255, 255, 255)));
        this.setAnimationStyle(R.style.popwindow_anim);

// view添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // The listener is attached to the root view, so getTop of pop and event.getY share
                // the same coordinates. For example, if the pop block's top is 300 and the finger
                // lifts at y=120, the window dismisses; lifting at y=450 leaves it open.
                int height = view.findViewById(R.id.pop).getTop();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch, including ACTION_DOWN. Without that, the
                // later ACTION_UP would never reach this listener.
                return true;
            }
        });

    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    public void showCancel(boolean isShow) {
        if (isShow) {
            rela_cancel.setVisibility(View.VISIBLE);
        } else {
            rela_cancel.setVisibility(View.GONE);
        }
    }

    /**
     * The cancel row is always shown, even when the text is empty. In that case the text and any
     * existing click behaviour stay as they were. Non-empty text also makes a tap on the text
     * dismiss the window. Because the text consumes the tap, the row's cancelListener does not
     * run.
     */
    public void setBottomText(String text) {
        showCancel(true);
        if (!TextUtils.isEmpty(text)) {
            tv_bottom.setText(text);
            tv_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Stores the new position and redraws the rows, so the highlight moves at once.
     */
    public void setIndex(int index) {
        this.index = index;
        adapter.notifyDataSetChanged();
    }

    class PopupWindowAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // A null array counts as empty, so getItem and getView are never asked for a position.
            return strings == null ? 0 : strings.length;
        }

        @Override
        public Object getItem(int i) {
            return strings[i];
        }

        @Override
        public long getItemId(int i) {
            // The position itself is used as the id, matching the position handed to the
            // item-click listener.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // A recycled row reuses the holder stored in its tag, so findViewById runs only when a
            // row is first inflated.
            if (view == null) {
                view = inflater.inflate(R.layout.item_popwindow_left, viewGroup, false);
                holder = new ViewHolder();
                holder.textView = (TextView) view.findViewById(R.id.pop_text);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.textView.setText(strings[i]);
            // Only the row equal to index is drawn orange; every other row is grey at rgb 147. For
            // example, with index 2 the third row is orange and the rest are grey. The colour is
            // reset on each call because recycled rows keep their old colour.
            if (i == index) {
                holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
            } else {
                holder.textView.setTextColor(Color.rgb(147, 147, 147));
            }
            return view;
        }

        class ViewHolder {
            TextView textView;
        }
    }
}
