/*
 * Ties pull-to-refresh on a SwipeRefreshLayout and bottom-of-list paging on a RecyclerView to one
 * ItemState. The four setters must each be called, and then build(), which enables the swipe and
 * registers this object as both listeners. onScrolled records the last visible position. When
 * scrolling goes idle at the adapter's last item, loadMore asks ItemState for the next page and
 * sets loading until onLoadMoreComplete. A pull disables the swipe and calls reset, and
 * onRefreshComplete re-enables it.
 */
package com.veltenor.lykit.util;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.veltenor.lykit.R;
import com.veltenor.lykit.ui2.ItemState;
import com.veltenor.lykit.ui.BaseActivity;
import com.veltenor.lykit.widget.loadmore.LoadMoreHandler;

/**
 * 带刷新和加载更多的滚动监听器
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener implements SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Guards writes to lastVisiblePosition and loading.
	 */
	private final Object lock = new Object();

	private Context context;
	private LoadMoreHandler loadMoreView;
	/**
	 * Recomputed on every scroll event and again in onRefreshComplete.
	 */
	private int lastVisiblePosition;
	/**
	 * True from a successful loadNextPage until onLoadMoreComplete; while set, no further page is
	 * requested.
	 */
	private boolean loading;
	private ItemState onRefreshListener;
	private SwipeRefreshLayout swipeRefreshLayout;
	private RecyclerView recyclerView;

	public LoadMoreScrollListener(Context context) {
		if (context == null) {
			throw new NullPointerException("context cannot be null");
		}
		this.context = context;
	}

	/**
	 * Returns 0 when there is no layout manager, when getItemCount() is 0, or when the layout manager is of
	 * another type.
	 */
	private static int getLastVisiblePosition(RecyclerView recyclerView) {
		// For a staggered grid with 10 items, spans showing {8, 9} give 9 because one span holds
		// the last item, while {7, 8} give 0.
		int position;
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager == null || layoutManager.getItemCount() == 0) {
			position = 0;
		} else if (layoutManager instanceof LinearLayoutManager) {
			position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			int[] lastPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
			int lastItem = layoutManager.getItemCount() - 1;
			position = 0;
			if (lastPositions != null) {
				for (int lastPosition : lastPositions) {
					if (lastPosition == lastItem) {
						position = lastPosition;
						break;
					}
				}
			}
		} else {
			position = 0;
		}
		return position;
	}

	private void refresh() {
		if (NetworkUtils.isNetworkAvailable(context)) {
			if (onRefreshListener.isRefreshEnabled()) {
				// Swipe is disabled during the reload so a second pull can't start it again.
				swipeRefreshLayout.setEnabled(false);
				onRefreshListener.reset();
			}
		} else {
			// Nothing reloads, so the spinner of the pull is stopped here.
			swipeRefreshLayout.setRefreshing(false);
			if (context instanceof BaseActivity) {
				((BaseActivity) context).showToast(R.string.common_network_unavailable);
			}
		}
	}

	private void loadMore() {
		if (NetworkUtils.isNetworkAvailable(context)) {
			// The loading and enabled checks are repeated because loadMore re-tests them after the
			// network check.
			if (!loading && onRefreshListener.isLoadMoreEnabled()) {
				// False means no next page, so the footer shows "no more" and loading stays false.
				if (onRefreshListener.loadNextPage()) {
					synchronized (lock) {
						loading = true;
					}
					loadMoreView.showLoading();
				} else {
					loadMoreView.showNoMore();
				}
			}
		} else if (context instanceof BaseActivity) {
			((BaseActivity) context).showToast(R.string.common_network_unavailable);
		}
	}

	public LoadMoreScrollListener setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
		if (swipeRefreshLayout == null) {
			throw new NullPointerException("swipeRefreshLayout cannot be null");
		}
		this.swipeRefreshLayout = swipeRefreshLayout;
		return this;
	}

	public LoadMoreScrollListener setRecyclerView(RecyclerView recyclerView) {
		if (recyclerView == null) {
			throw new NullPointerException("recyclerView cannot be null");
		}
		this.recyclerView = recyclerView;
		return this;
	}

	public LoadMoreScrollListener setOnRefreshListener(ItemState onRefreshListener) {
		if (onRefreshListener == null) {
			throw new NullPointerException("onRefreshListener cannot be null");
		}
		this.onRefreshListener = onRefreshListener;
		return this;
	}

	public LoadMoreScrollListener setLoadMoreView(LoadMoreHandler loadMoreView) {
		if (loadMoreView == null) {
			throw new NullPointerException("loadMoreView cannot be null");
		}
		this.loadMoreView = loadMoreView;
		return this;
	}

	@Override
	public void onRefresh() {
		// When refresh is disabled, the spinner is stopped at once.
		if (onRefreshListener.isRefreshEnabled()) {
			refresh();
		} else {
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		// With 20 adapter items, an idle state and a recorded position of 19, this loads more;
		// position 18 does not.
		if (!loading && onRefreshListener.isLoadMoreEnabled() && newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getAdapter() != null && lastVisiblePosition == recyclerView.getAdapter().getItemCount() - 1) {
			loadMore();
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);

		synchronized (lock) {
			lastVisiblePosition = getLastVisiblePosition(recyclerView);
		}
	}

	/**
	 * Throws if any setter was skipped. Swipe starts enabled only when isRefreshEnabled() is true.
	 */
	public LoadMoreScrollListener build() {
		if (swipeRefreshLayout == null) {
			throw new RuntimeException("please call setSwipeRefreshLayout method");
		} else if (recyclerView == null) {
			throw new RuntimeException("please call setRecyclerView method");
		} else if (loadMoreView == null) {
			throw new RuntimeException("please call setLoadMoreView method");
		} else if (onRefreshListener == null) {
			throw new RuntimeException("please call setOnRefreshListener method");
		} else {
			// The swipe's enabled state follows ItemState at build time, and listeners are
			// attached only after all four parts are set.
			swipeRefreshLayout.setEnabled(onRefreshListener.isRefreshEnabled());
			swipeRefreshLayout.setOnRefreshListener(this);
			recyclerView.addOnScrollListener(this);
			return this;
		}
	}

	public void onRefreshComplete() {
		synchronized (lock) {
			// Re-read so the next idle check uses the reloaded list's layout instead of the
			// position from before the refresh.
			lastVisiblePosition = getLastVisiblePosition(recyclerView);
		}
		// Enabled unconditionally here, unlike build(), which checks isRefreshEnabled().
		swipeRefreshLayout.setEnabled(true);
		swipeRefreshLayout.setRefreshing(false);
	}

	public void onLoadMoreComplete() {
		// The footer is hidden first; clearing loading then allows the next page request.
		loadMoreView.hideWithAnimation();
		synchronized (lock) {
			loading = false;
		}
	}
}
