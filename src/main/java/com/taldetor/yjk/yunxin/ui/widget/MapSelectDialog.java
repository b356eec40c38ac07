/*
 * Bottom sheet that lists the given map names in a RecyclerView and reports taps through the
 * adapter's PublishSubject. Views are bound in the constructor, but the adapter is built in
 * onCreate. getOnClick therefore works only once the dialog has been created, such as after
 * show(). The cancel button simply dismisses.
 */
package com.taldetor.yjk.yunxin.ui.widget;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;
import com.taldetor.yjk.yunxin.ui.adapter.MapSelectAdapter;

import java.util.ArrayList;

import rx.subjects.PublishSubject;

public class MapSelectDialog extends BottomSheetDialog {
    private final Activity mActivity;

    RecyclerView mRecyclerView;
    TextView mTvCancel;

    private MapSelectAdapter mAdapter;
    private ArrayList<String> mMapList;

    public MapSelectDialog(Activity activity, ArrayList<String> mapList  ) {
        super(activity, R.style.DefaultDialog);
        mActivity = activity;
        mMapList=mapList;
        // The window may be null, so the full-screen layout is applied only when one exists.
        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_map_select);
        ButterKnife.bind(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MapSelectAdapter(mMapList);
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Returns the adapter's subject; subscribe after showing, since mAdapter is still null before
     * onCreate.
     */
    public PublishSubject<Integer> getOnClick() {
        return mAdapter.getPublishSubject();
    }

    public void onViewClicked() {
        dismiss();
    }


}
