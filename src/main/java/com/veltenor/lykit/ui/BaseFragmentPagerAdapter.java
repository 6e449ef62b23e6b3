/*
 * Fragment pager adapter backed by a list of items. The page count is the list size. Each page's
 * fragment and title come from hooks that get the item at that position along with its index. The
 * list is kept by reference, and setItems only swaps it.
 */
package com.veltenor.lykit.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;

import cn.trinea.android.common.util.ListUtils;

import com.veltenor.lykit.util.ListHelper;

import java.util.List;

public abstract class BaseFragmentPagerAdapter<T> extends FragmentStatePagerAdapter {

    private List<T> mItems;
    private LayoutInflater mInflater;
    private Context mContext;

    public BaseFragmentPagerAdapter(Context context, FragmentManager fm) {
        this(context, fm, null);
    }

    public BaseFragmentPagerAdapter(Context context, FragmentManager fm, List<T> items) {
        super(fm);
        this.mContext = context;
        this.mItems = items;
        this.mInflater = LayoutInflater.from(context);
    }

    protected Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        // ListUtils.getSize gives 0 for a null list, so an adapter built without a list shows no
        // pages until setItems is called.
        return ListUtils.getSize(mItems);
    }

    public T getFirstItem() {
        return ListHelper.getFirst(mItems);
    }

    protected LayoutInflater getInflater() {
        return mInflater;
    }

    @Override
    public Fragment getItem(int position) {
        // Resolves the item through ListHelper.getItem before calling the subclass factory with
        // both the item and the position.
        return getItem(getItemAt(position), position);
    }

    protected abstract Fragment getItem(T item, int position);

    public T getItemAt(int position) {
        return ListHelper.getItem(mItems, position);
    }

    public List<T> getItems() {
        return mItems;
    }

    public T getLastItem() {
        return ListHelper.getLast(mItems);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPageTitle(getItemAt(position), position);
    }

    /**
     * By default the item is ignored and PagerAdapter's own title for the position is returned.
     */
    protected CharSequence getPageTitle(T item, int position) {
        return super.getPageTitle(position);
    }

    /**
     * @return the items is empty
     */
    public boolean isEmpty() {
        return ListUtils.isEmpty(mItems);
    }

    public void setItems(List<T> items) {
        this.mItems = items;
    }
}
