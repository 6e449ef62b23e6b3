/*
 * Shows one article category: its child categories as tabs over a ViewPager, plus a banner list
 * fetched for the category's code. The category arrives serialized under "ArgCategoryInfo".
 * onInitData builds the pager adapter from its children, onInitView attaches that adapter to the
 * pager and tabs, and onLoadData restores the saved page and requests banners. Tapping a banner
 * opens it in SimpleUI with share info. The shown page index is saved under "ArgCurrentIndex".
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.veltenor.lykit.ui.BannerFragment;
import com.veltenor.lykit.ui.BaseFragment;
import com.veltenor.lykit.util.ListHelper;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.adapter.CategoryPagerAdapter;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.helper.UrlHelper;
import com.calvatro.gravidasafeuser.common.model.Banner;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.common.model.ShareInfo;
import com.calvatro.gravidasafeuser.common.ui.ShareFavorFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

import java.util.Arrays;
import java.util.List;

public class CategoryArticleFragment extends BaseFragment implements BannerFragment.OnItemClickListener, Constants {

    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Banners looked up by position when one is tapped.
     */
    List<Banner> banners;

    private CategoryPagerAdapter pagerAdapter;
    private int currentIndex;
    private CategoryInfo category;

    @Override
    public void onItemClick(int position) {
        // A null result, such as no banner at that position, makes the tap do nothing.
        Banner banner = ListHelper.getItem(banners, position);
        if (banner != null) {
            // The opened page loads the content URL run through UrlHelper.urlWithGravidaId, while
            // the share info carries the unchanged content URL in both of its URL slots.
            SimpleUI.startActivity(getContext(), banner.getTitle(), ShareFavorFragment.class.getName(),
                    ShareFavorFragment.bundle(UrlHelper.urlWithGravidaId(banner.getContentUrl()),
                            new ShareInfo(banner.getTitle(), banner.getSummary(), banner.getImgUrl(),
                                    banner.getContentUrl(), banner.getContentUrl()),
                            null));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_category_artile);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        if (getArguments() != null) {
            category = (CategoryInfo) getArguments().getSerializable("ArgCategoryInfo");
        }

        // With no category argument, the adapter is given null instead of a child list.
        pagerAdapter = new CategoryPagerAdapter(getContext(), getChildFragmentManager(),
                category == null ? null : Arrays.asList(category.getChildren()));
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("ArgCurrentIndex", 0);
            // The saved index is used only if it fits the current page count; for example, a saved
            // 4 with 3 pages is ignored and the pager keeps its default page.
            if (currentIndex >= 0 && currentIndex < mViewPager.getAdapter().getCount()) {
                mViewPager.setCurrentItem(currentIndex);
            }
        }
        // Banners are requested with a null category code when no category was passed.
        ApiClient.getInstance().getBannerList(GravidaManager.getInstance().getGravidaId(), category == null ? null : category.getCategoryCode(), new CategoryBannerCallback(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The page is read at save time, so the restored index is the one the user was last on.
        currentIndex = mViewPager.getCurrentItem();
        outState.putInt("ArgCurrentIndex", currentIndex);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

}
