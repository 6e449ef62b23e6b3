/*
 * Supplies the shop's two pages, a category list at 0 and a store list at 1, reusing fragments
 * held as weak references in ShopUI.fragmentRefs and creating new ones when none is held.
 */
package com.calvatro.gravidasafeuser.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calvatro.gravidasafeuser.fragment.CategoryListFragment;
import com.calvatro.gravidasafeuser.fragment.StoreListFragment;

import java.lang.ref.WeakReference;

class ShopUiPagerAdapter extends FragmentPagerAdapter {
    final ShopUI ui;

    ShopUiPagerAdapter(ShopUI shopUI, FragmentManager fm) {
        super(fm);
        this.ui = shopUI;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment result = null;
        // The cache is read only when it has entries; a cleared weak reference gives null and
        // falls through to creation.
        if (!(this.ui.fragmentRefs == null || this.ui.fragmentRefs.size() <= 0)) {
            WeakReference<Fragment> ref = this.ui.fragmentRefs.get(position);
            if (ref != null) {
                result = ref.get();
            }
        }
        if (result == null) {
            if (position == 0) {
                result = Fragment.instantiate(this.ui.getContext(), CategoryListFragment.class.getName());
            } else if (position == 1) {
                result = Fragment.instantiate(this.ui.getContext(), StoreListFragment.class.getName());
            }
            // The new fragment is cached under its position so later getItem calls can reuse it
            // while it stays reachable.
            this.ui.fragmentRefs.put(position, new WeakReference(result));
        }
        return result;
    }
}
