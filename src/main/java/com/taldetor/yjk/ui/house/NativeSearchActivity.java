/*
 * Runs a building search on every edit of the input and lists the names. Tapping one returns its
 * name and id as the activity result and finishes. The builds list and the adapter are refilled
 * together, so a row's position in the ListView is the index of its build. An empty input clears
 * the list without sending a request.
 */
package com.taldetor.yjk.ui.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.repository.SearchRepository;
import com.taldetor.yjk.model.SearchBuildModel2;
import com.taldetor.yjk.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the located city's buildings by name (extra "caseType") and returns the chosen one as
 * INTENT_PARAM_KEYWORD (its name) and INTENT_PARAM_HOUSE_ID (its id).
 */
public class NativeSearchActivity extends BaseActivity {

    /**
     * Parallel to the adapter's names, with the same order and size, so a click position indexes
     * it directly.
     */
    private final List<SearchBuildModel2.BuildBean> builds = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_search);
        emptyView = findViewById(R.id.search_empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.search_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            SearchBuildModel2.BuildBean build = builds.get(position);
            setResult(RESULT_OK, new Intent().putExtra("INTENT_PARAM_KEYWORD", build.getBuildName())
                    .putExtra("INTENT_PARAM_HOUSE_ID", build.getBuildId()));
            finish();
        });
        ((EditText) findViewById(R.id.search_input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change, including a deletion, starts a new request with the trimmed text.
                search(s.toString().trim());
            }
        });
    }

    private void search(String keyWord) {
        // Empty or whitespace-only text shows an empty list without the empty-state message.
        if (TextUtils.isEmpty(keyWord)) {
            show(new ArrayList<>());
            return;
        }
        SearchRepository.getInstance().searchBuild(keyWord, getIntent().getStringExtra("caseType"))
                .compose(this.<SearchBuildModel2>bindToLifecycle())
                .subscribe(new DefaultSubscriber<SearchBuildModel2>() {
                    @Override
                    public void onNext(SearchBuildModel2 result) {
                        show(result.getList());
                        // Set after show(), which always hides it, so the message appears only
                        // when a finished search found nothing.
                        emptyView.setVisibility(builds.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void show(List<SearchBuildModel2.BuildBean> found) {
        builds.clear();
        builds.addAll(found);
        adapter.clear();
        for (SearchBuildModel2.BuildBean build : found) adapter.add(build.getBuildName());
        emptyView.setVisibility(View.GONE);
    }
}
