/*
 * Supplies view pager pages for categories and picks the fragment class from each category's
 * remark. Pages come from the base adapter; getItem receives each page's data and position, and
 * getPageTitle looks the data up through getItemAt. Fragments are cached per position as weak
 * references and are rebuilt only once they have been collected.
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
import com.calvatro.gravidasafeuser.fragment.ArticleFragment;
import com.calvatro.gravidasafeuser.fragment.CategoryArticleFragment;

import java.lang.ref.WeakReference;

public class CategoryRemarkPagerAdapter extends BaseFragmentPagerAdapter implements Constants {
    /**
     * Position-keyed weak cache of created fragments; entries never prevent garbage collection.
     */
    private SparseArray<WeakReference<Fragment>> fragments
            = new SparseArray<>();

    public CategoryRemarkPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }

    protected Fragment obtainFragment(CategoryInfo data, int position) {

        WeakReference<Fragment> ref = null;
        Fragment fragment = null;
        // An empty cache is skipped outright; otherwise a missing key or a cleared reference both
        // leave fragment null.
        if (fragments != null && fragments.size() > 0) {
            ref = fragments.get(position);
            fragment = ref != null ? ref.get() : null;
        }

        if (fragment == null) {
            Bundle args = new Bundle();
            // Arguments are built only when a new fragment is needed, so the data for a cached
            // position is ignored.
            args.putSerializable("ArgCategoryInfo", data);
            // data must be non-null here because getRemark is called on it. Remark "1" maps to
            // CategoryArticleFragment; "2", and any other value, maps to ArticleFragment.
            if ("1".equals(data.getRemark())) {
                fragment = Fragment.instantiate(getContext(), CategoryArticleFragment.class.getName(), args);
            } else {
                fragment = Fragment.instantiate(getContext(), ArticleFragment.class.getName(), args);
            }
            // Replaces any cleared reference at this position with the new instance.
            fragments.put(position, new WeakReference<>(fragment));
        }

        return fragment;
    }

    @Override
    protected Fragment getItem(Object data, int position) {
        return obtainFragment((CategoryInfo) data, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CategoryInfo item = (CategoryInfo) getItemAt(position);
        // A position with no data gets an empty title rather than null.
        return item == null ? "" : item.getCategoryName();
    }
}
