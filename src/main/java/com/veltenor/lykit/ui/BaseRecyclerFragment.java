/*
 * List screen built on BaseFragment. onCreate selects the shared recycler layout. onInitView finds
 * the refresh layout, list, load-more view and empty view, attaches the adapter, and builds a
 * LoadMoreScrollListener with this fragment as the refresh listener. After a load, a subclass
 * calls updateEmptyState to end the refresh and switch between the no-data and hidden states, or
 * calls onLoadFinished to end a load-more. A tap on the empty view goes to RetryClickListener,
 * which calls reset when a network is available.
 */
package com.veltenor.lykit.ui;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.R;
import com.veltenor.lykit.ui2.Checkable;
import com.veltenor.lykit.ui2.ItemState;
import com.veltenor.lykit.util.LoadMoreScrollListener;
import com.veltenor.lykit.widget.EmptyLayout;
import com.veltenor.lykit.widget.LoadMoreView;
import com.veltenor.lykit.widget.SwipeRefreshLayout;
import com.veltenor.lykit.widget.loadmore.LoadMoreHandler;
import com.veltenor.lykit.widget.state.StateView;

public abstract class BaseRecyclerFragment<T extends RecyclerView.Adapter> extends BaseFragment implements ItemState {
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected StateView emptyLayout;
    protected LoadMoreHandler loadMoreView;
    private LoadMoreScrollListener pageHelper;
    /**
     * Must be assigned before onInitView runs, for example in onInitData, or onInitView throws.
     */
    public T adapter;

    /**
     * No-op by default; RetryClickListener calls it on a retry tap, so a subclass reloads its data
     * from here.
     */
    @Override
    public void reset() {

    }

    protected void setState(StateView.State state) {
        if (emptyLayout != null) {
            emptyLayout.setState(state);
        }
    }

    protected void showEmptyMessage(String message) {
        showEmptyMessage(message, null);
    }

    protected void showEmptyMessage(String title, String message) {
        if (emptyLayout != null) {
            emptyLayout.setMessage(title, message);
        }
    }

    @Override
    public boolean loadNextPage() {
        return false;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Load-more is off and refresh is on by default; subclasses override these together with
     * loadNextPage to enable paging.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    public void updateEmptyState() {
        if (pageHelper != null) {
            pageHelper.onRefreshComplete();
        }

        // An adapter that implements Checkable decides emptiness through isChecked, and the two
        // base adapters return true there for a null or empty list. Any other adapter counts as
        // empty at zero items.
        boolean isEmptyAdapter = false;
        if (this.adapter instanceof Checkable) {
            isEmptyAdapter = ((Checkable) this.adapter).isChecked();
        } else {
            isEmptyAdapter = this.adapter.getItemCount() <= 0;
        }
        if (isEmptyAdapter) {
            setState(StateView.State.NoData);
            // The message is set only when getEmptyMessage returns non-empty text; otherwise no
            // message is set here.
            if (!StringUtils.isEmpty(getEmptyMessage())) {
                showEmptyMessage(getEmptyMessage());
            }
        } else {
            setState(StateView.State.Hidden);
        }
    }

    public void onLoadFinished() {
        if (pageHelper != null) {
            pageHelper.onLoadMoreComplete();
        }
    }

    protected String getEmptyMessage() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recycler);
    }

    @Override
    protected void onInitView(View contentView) {
        super.onInitView(contentView);
        if (this.adapter == null) {
            throw new RuntimeException("在$onInitView方法调用前将$mAdapter实例化");
        }
        this.refreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.refreshLayout);
        this.recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        this.loadMoreView = (LoadMoreView) contentView.findViewById(R.id.loadMoreView);
        this.emptyLayout = (EmptyLayout) contentView.findViewById(android.R.id.empty);

        // A fixed size tells RecyclerView that adapter content changes do not change the list's
        // own size, so it can skip relayout of the list itself.
        this.recyclerView.setHasFixedSize(true);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        //use default animation
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());

        this.recyclerView.setAdapter(this.adapter);
        // Wires refresh and load-more for the list; updateEmptyState and onLoadFinished later
        // report completion to this helper.
        this.pageHelper = new LoadMoreScrollListener(getContext())
                .setSwipeRefreshLayout(this.refreshLayout)
                .setRecyclerView(this.recyclerView)
                .setLoadMoreView(loadMoreView)
                .setOnRefreshListener(this)
                .build();
        emptyLayout.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns the refresh indicator off and clears its animation whenever the fragment pauses.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }
}
