/*
 * Shows a set of images full screen in a horizontal pager with a current/total page tip; tapping
 * an image closes the screen. start puts the paths and a 0-based start index into the intent, and
 * onInitData builds the adapter from them. onInitView hides the toolbar, attaches the adapter and
 * scrolls to the start index.
 */
package com.veltenor.lykit.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.R;
import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.widget.PhotoView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import uk.co.senab.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewUI extends BaseActivity {
    RecyclerViewPager mViewPager;

    TextView mPageTip;

    PhotoAdapter mAdapter;

    private int mSelectItem;

    /**
     * position is the 0-based index of the image shown first.
     */
    public static void start(Context context, int position, ArrayList<String> filePathList) {
        Intent intent = new Intent(context, PhotoViewUI.class);
        intent.putStringArrayListExtra("keyFilePath", filePathList);
        intent.putExtra("keySelectItem", position);
        context.startActivity(intent);
    }

    /**
     * Opens a single image at index 0.
     */
    public static void start(Context context, String filePath) {
        final ArrayList<String> strings = new ArrayList<>(1);
        strings.add(filePath);
        start(context, 0, strings);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_photo_view);
    }

    /**
     * Without an intent, the adapter is built with a null list.
     */
    @Override
    protected void onInitData(Intent intent) {
        super.onInitData(intent);
        ArrayList<String> filePathList = null;
        if (intent != null) {
            filePathList = intent.getStringArrayListExtra("keyFilePath");
            mSelectItem = getIntent().getIntExtra("keySelectItem", 0);
        }
        mAdapter = new PhotoAdapter(getContext(), filePathList);
    }

    @Override
    protected void onInitView(View container) {
        super.onInitView(container);
        // The toolbar from the base layout is hidden on this screen.
        if (getToolbar() != null) {
            getToolbar().setVisibility(View.GONE);
        }
        mViewPager = (RecyclerViewPager) container.findViewById(R.id.viewPager);
        mPageTip = (TextView) container.findViewById(R.id.tv_page_tip);

        // The tip counts from 1, e.g. "1/5" for five images.
        mPageTip.setText("1/" + mAdapter.getItemCount());
        mViewPager.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mViewPager.setAdapter(mAdapter);

        mViewPager.addOnPageChangedListener(new PhotoPageChangeListener(this));

        // Index 0 needs no scroll, and out-of-range indexes are ignored, which leaves "1/N". For
        // example, index 2 of 5 scrolls to the third image and shows "3/5".
        if (mSelectItem > 0 && mSelectItem < mAdapter.getItemCount()) {
            mViewPager.scrollToPosition(mSelectItem);
            mPageTip.setText((mSelectItem + 1) + "/" + mAdapter.getItemCount());
        }
    }

    /**
     * Items must be Strings and holders must be PhotoViewHolder, since bindData casts both;
     * createViewHolder hands off to createHolder.
     */
    static class PhotoAdapter extends BaseRecyclerAdapter {

        public PhotoAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public ItemViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            return createHolder(layoutInflater, viewGroup, viewType);
        }

        @Override
        public void bindData(ItemViewHolder holder, Object item, int position) {
            bindItem((PhotoViewHolder) holder, (String) item, position);
        }

        /**
         * A null or empty path skips loading.
         */
        public void bindItem(PhotoViewHolder holder, String item, int position) {
            if (!StringUtils.isEmpty(item)) {
                holder.photoView.setImageUri(item);
            }
        }

        public PhotoViewHolder createHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            return new PhotoViewHolder(layoutInflater.inflate(R.layout.item_photo_view, viewGroup, false));
        }

    }

    /**
     * Each holder listens for taps on its own PhotoView.
     */
    static class PhotoViewHolder extends ItemViewHolder implements PhotoViewAttacher.OnPhotoTapListener {
        PhotoView photoView;

        public PhotoViewHolder(View view) {
            super(view);
            photoView = (PhotoView) view.findViewById(R.id.photoView);
            photoView.setOnPhotoTapListener(this);
        }

        @Override
        public void onPhotoTap(View view, float x, float y) {
            // Finishes the activity only when the view's context is a PhotoViewUI; with any other
            // context the tap does nothing.
            if (view.getContext() instanceof PhotoViewUI) {
                ((PhotoViewUI) view.getContext()).finish();
            }
        }
    }
}
