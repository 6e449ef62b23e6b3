/*
 * Supplies one CategoryNoteFragment page per category for a view pager, titled by the category
 * name. The base adapter is given the page list and calls getItem and getPageTitle with each
 * page's data and position. Created fragments are cached per position through weak references, so
 * an existing instance is reused while it is still reachable.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.veltenor.lykit.ui.BaseFragmentPagerAdapter;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.fragment.CategoryNoteFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public class CategoryPagerAdapter extends BaseFragmentPagerAdapter implements Constants {
    /**
     * Maps page position to a weak reference, so the cache never keeps a fragment alive on its
     * own.
     */
    private SparseArray<WeakReference<Fragment>> fragments
            = new SparseArray<>(0);

    public CategoryPagerAdapter(Context context, FragmentManager fm, List pages) {
        super(context, fm, pages);
    }

    protected Fragment obtainFragment(CategoryInfo data, int position) {
        WeakReference<Fragment> ref = fragments.get(position);
        // Covers both cases, position never cached and fragment already collected; either one
        // leads to a new instance.
        Fragment fragment = ref != null ? ref.get() : null;
        if (fragment == null) {
            Bundle args = new Bundle();
            // The category travels in the fragment arguments under "ArgCategoryInfo", which
            // requires CategoryInfo to be Serializable.
            args.putSerializable("ArgCategoryInfo", data);
            fragment = Fragment.instantiate(getContext(), CategoryNoteFragment.class.getName(), args);
            // Caching by position alone means a later call for the same position returns the
            // cached fragment even if different data is passed.
            fragments.put(position, new WeakReference<>(fragment));
        }

        return fragment;
    }

    protected CharSequence buildPageTitle(CategoryInfo data, int position) {
        // A null page yields a null title rather than throwing.
        return data != null ? data.getCategoryName() : null;
    }

    @Override
    protected Fragment getItem(Object data, int position) {
        return obtainFragment((CategoryInfo) data, position);
    }

    @Override
    protected CharSequence getPageTitle(Object data, int position) {
        return buildPageTitle((CategoryInfo) data, position);
    }
}
