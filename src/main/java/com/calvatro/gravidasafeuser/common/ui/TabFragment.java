/*
 * Base fragment that wraps a subclass layout in the shared ui_base frame with a toolbar, banner
 * and tab layout, and makes that toolbar the activity's action bar on each resume. The root view
 * is inflated once and cached in mRootView. Later onCreateView calls detach it from its old parent
 * and return it without running view setup or data loading again.
 */
package com.calvatro.gravidasafeuser.common.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.veltenor.lykit.ui.BaseFragment;
import com.calvatro.gravidasafeuser.R;

public class TabFragment extends BaseFragment {
    protected LinearLayout mBanner;
    protected Toolbar mToolbar;
    protected TabLayout mTabLayout;

    /**
     * Returns null when the fragment is not attached to a base activity.
     */
    public ActionBar getSupportActionBar() {
        return getBaseActivity() != null ? getBaseActivity().getSupportActionBar() : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * final, so subclasses customize through mLayoutResId, onInitView and onLoadData rather than
     * by overriding this method.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = (ViewGroup) inflater.inflate(R.layout.ui_base, container, false);
            // The subclass layout is attached inside containerView, so the ButterKnife bind below
            // reaches views from both the frame and the subclass layout.
            inflater.inflate(mLayoutResId,
                    (ViewGroup) mRootView.findViewById(R.id.containerView), true);
            mToolbar = (Toolbar) mRootView.findViewById(R.id.toolbar);
            // Clearing the navigation icon removes the back arrow from this toolbar.
            mToolbar.setNavigationIcon(null);
            mBanner = (LinearLayout) mRootView.findViewById(R.id.banner);
            mTabLayout = (TabLayout) mRootView.findViewById(R.id.tabLayout);

            ButterKnife.bind(this, mRootView);

            onInitView(mRootView);
            onLoadData(savedInstanceState);
        } else {
            // A cached root can still be attached to its previous container, and a view may have
            // only one parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getBaseActivity() != null) {
            // Done on every resume, so whichever TabFragment is resumed last owns the action bar.
            getBaseActivity().setSupportActionBar(mToolbar);
        }
    }
}
