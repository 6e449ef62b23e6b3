package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.veltenor.lykit.ui.BaseFragment;
import com.veltenor.lykit.ui.BannerFragment;
import com.veltenor.lykit.util.ListHelper;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.helper.UrlHelper;
import com.calvatro.gravidasafeuser.common.model.Banner;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.common.model.ShareInfo;
import com.calvatro.gravidasafeuser.common.ui.ShareFavorFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

import java.util.List;

/**
 * 文章列表
 */
public class ArticleFragment extends BaseFragment implements BannerFragment.OnItemClickListener, Constants {

    /**
     * Read from ArgCategoryInfo and left null when no arguments are given. onLoadData dereferences
     * it, so the argument is required.
     */
    private CategoryInfo category;
    /**
     * Click positions in onItemClick index into this list.
     */
    List<Banner> banners;

    @Override
    public void onItemClick(int position) {
        Banner banner = ListHelper.getItem(banners, position);
        // A null banner means the click is ignored.
        if (banner != null) {
            // The page loads the content URL with the gravida id added, while the share info keeps
            // the plain content URL for both of its URL slots.
            SimpleUI.startActivity(
                    getContext(),
                    banner.getTitle(),
                    ShareFavorFragment.class.getName(),
                    ShareFavorFragment.bundle(
                            UrlHelper.urlWithGravidaId(banner.getContentUrl()),
                            new ShareInfo(
                                    banner.getTitle(),
                                    banner.getSummary(),
                                    banner.getImgUrl(),
                                    banner.getContentUrl(),
                                    banner.getContentUrl()
                            ),
                            null)
            );
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_article);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        if (getArguments() != null) {
            category = (CategoryInfo) getArguments().getSerializable("ArgCategoryInfo");
        }
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);
        Bundle args = new Bundle();
        // The child list fragment gets the same category under the same key, so both use one
        // category.
        args.putSerializable("ArgCategoryInfo", category);
        getChildFragmentManager()
                .beginTransaction()
                .replace(
                        R.id.fragment,
                        Fragment.instantiate(getContext(), CategoryArticleListFragment.class.getName(), args))
                .commit();
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        // Banners are requested for the current gravida id and this category's code.
        ApiClient.getInstance().getBannerList(GravidaManager.getInstance().getGravidaId(), category.getCategoryCode(), new BannerCallback(this));
    }
}
