/*
 * Shows a search screen with a text box in the action bar and two grids: the most recent saved
 * search words and the hot words requested through ApiClient. Views are set up in onInitView
 * before onLoadData fills them. The history grid is reloaded from the local database each time a
 * word is saved. A word is saved when a ValueHolder event with a non-empty value arrives, and the
 * hot words are delivered to SearchUiHotWordCallback.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import cn.trinea.android.common.util.ScreenUtils;
import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.db.LiteOrmDatabase;
import com.veltenor.lykit.util.KeyboardUtils;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.adapter.TagAdapter;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.SearchInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.event.ValueHolder;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.litesuits.orm.db.assit.QueryBuilder;

public class SearchUI extends GSActivity implements Constants {

    @Bind(R.id.recyclerViewHistory)
    RecyclerView mRecyclerViewHistory;

    @Bind(R.id.recyclerViewHot)
    RecyclerView mRecyclerViewHot;

    /**
     * historyAdapter and hotAdapter are assigned in onInitView and stay null until then.
     */
    TagAdapter historyAdapter;

    TagAdapter hotAdapter;

    /**
     * Stays null when there is no support action bar, since only that branch assigns it.
     */
    EditText searchInput;

    public static void start(Context context) {

        Intent intent = new Intent(context, SearchUI.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_search);
    }

    public void onEventMainThread(ValueHolder event) {

        // A null event or an empty value is dropped, so blank searches are never stored.
        if (event != null && !StringUtils.isEmpty(event.value)) {
            saveSearchWord(event.value);
        }
    }

    @Override
    public void finish() {

        super.finish();
        // super.finish() only asks for the activity to close, so the activity can still hide the
        // soft keyboard right after it.
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    protected void onInitView(View parent) {

        super.onInitView(parent);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setCustomView(R.layout.search_bar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            // The custom view is cast straight to EditText, so the root of search_bar must be one.
            // Its size is then set to 250 by 32 dp, converted to pixels for this screen.
            searchInput = (EditText) getSupportActionBar().getCustomView();
            searchInput.getLayoutParams().width = (int) ScreenUtils.dpToPx(getContext(), 250f);
            searchInput.getLayoutParams().height = (int) ScreenUtils.dpToPx(getContext(), 32f);
            searchInput.setOnEditorActionListener(new SearchUiEditorActionListener(this));
        }

        // Both grids use three columns, so a full history of six words fills two rows.
        mRecyclerViewHistory.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewHistory.setAdapter(historyAdapter = new TagAdapter(getContext()));

        mRecyclerViewHot.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewHot.setAdapter(hotAdapter = new TagAdapter(getContext()));

        // Clicks anywhere on the parent view go to SearchUiClickListener.
        parent.setOnClickListener(new SearchUiClickListener(this));
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {

        super.onLoadData(savedInstanceState);
        loadHistory();
        // History is read locally while the hot words are requested at the same time through
        // ApiClient. Neither load waits for the other.
        ApiClient.newInstance().searchKeywords(1, 6, new SearchUiHotWordCallback(this));
    }

    private void loadHistory() {

        // Queries at most six SearchInfo rows, newest timestamp first, and runs the query in
        // SearchUiSearchTask. With eight saved words, only the six latest come back.
        new SearchUiSearchTask(this, this).execute(QueryBuilder.create(SearchInfo.class).limit("6")
                .appendOrderDescBy("timestamp"));
    }

    void saveSearchWord(String word) {

        // Each save creates a new SearchInfo stamped with the current time, so that word sorts
        // first in the next history query.
        SearchInfo info = new SearchInfo();
        info.setWord(word);
        info.setTimestamp(System.currentTimeMillis());
        LiteOrmDatabase.getInstance().save(info);
        // Reloading right after the save keeps the history grid in step with the database.
        loadHistory();
    }
}
