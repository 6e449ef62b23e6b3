/*
 * Page adapter that builds plain views from a list and reuses them. instantiateItem asks the
 * ViewRecycler for a scrapped view of the page's type and passes it to buildView. destroyItem
 * removes the page and hands its view back to the cache. Each page object is the view itself,
 * which isViewFromObject compares by identity. notifyDataSetChanged and clear first scrap the
 * active views held by the cache.
 */
package com.veltenor.lykit.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import cn.trinea.android.common.util.ListUtils;

import com.veltenor.lykit.ui2.ViewRecycler;
import com.veltenor.lykit.util.ListHelper;

import java.util.List;

/**
 * {@see PagerAdapter}
 */
@SuppressWarnings({"unchecked"})
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<T> items;
    private final ViewRecycler viewCache = new ViewRecycler();

    private BaseViewPagerAdapter() {
        // Called during construction, before any subclass constructor body runs, so the type count
        // is read once and cannot depend on subclass fields.
        viewCache.setViewTypeCount(getViewTypeCount());
    }

    public BaseViewPagerAdapter(Context context) {
        this(context, null);
    }

    public BaseViewPagerAdapter(Context context, List<T> items) {
        this();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public int getViewTypeCount() {
        return 1;
    }

    public int getViewType(int position) {
        return 0;
    }

    public View getView(int position, View recycleView, ViewGroup parent) {
        return buildView(getItem(position), position, recycleView, parent);
    }

    public abstract View buildView(T item, int position, View recycleView, ViewGroup parent);

    protected LayoutInflater getInflater() {
        return inflater;
    }

    public T getItem(int position) {
        return ListHelper.getItem(items, position);
    }

    protected Context getContext() {
        return context;
    }

    /**
     * 清除缓存的 View 并释放数据
     */
    public void clear() {
        viewCache.scrapActiveViews();
        // With items null, getCount returns 0.
        items = null;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position,
                                  Object object) {
        View recycledView = (View) object;
        container.removeView(recycledView);
        int viewType = getViewType(position);
        // Views of type IGNORE_ITEM_VIEW_TYPE are dropped instead of being cached.
        if (viewType != Adapter.IGNORE_ITEM_VIEW_TYPE) {
            viewCache.addScrapView(recycledView, position, viewType);
        }
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(items);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View currentView;
        int viewType = getViewType(position);
        // A page of the ignored type always gets null as its recycled view.
        if (viewType != Adapter.IGNORE_ITEM_VIEW_TYPE) {
            View recycledView = viewCache.getScrapView(position, viewType);
            currentView = getView(position, recycledView, container);
        } else {
            currentView = getView(position, null, container);
        }
        container.addView(currentView);
        return currentView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        viewCache.scrapActiveViews();
        super.notifyDataSetChanged();
    }
}
