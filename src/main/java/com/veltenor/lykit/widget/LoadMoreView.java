/*
 * A footer row for paged lists that shows a spinner with a "loading more" message, or a "no more
 * data" message, with slide animations. Text size, colour and both messages come from defaults in
 * code, and XML attributes can override them. The text setters change only the stored messages,
 * which take effect on the next showLoading or showNoMore call. Style setters apply to the
 * TextView at once.
 */
package com.veltenor.lykit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.R;
import com.veltenor.lykit.util.ResourceUtils;
import com.veltenor.lykit.widget.loadmore.LoadMoreHandler;

public class LoadMoreView extends RelativeLayout implements LoadMoreHandler {

	private ProgressBar progressBar;
	private TextView textView;
	/**
	 * Default messages, also reassigned in initView before the attributes are read.
	 */
	private CharSequence loadMoreText = "正在加载更多...";
	private CharSequence noMoreText = "没有更多数据了";

	public LoadMoreView(Context context) {
		this(context, null);
	}

	public LoadMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context mContext, AttributeSet attrs) {
		View mLoadMoreView = LayoutInflater.from(mContext).inflate(
				R.layout.common_load_more_layout, this, true);

		progressBar = (ProgressBar) mLoadMoreView
				.findViewById(android.R.id.progress);
		textView = (TextView) mLoadMoreView.findViewById(R.id.tv_loadMore);
		// Defaults of dark grey and 14 sp, applied before the attributes so they act as fallbacks.
		textView.setTextColor(0xff444444);
		textView.setTextSize(14);
		loadMoreText = "正在加载更多...";
		noMoreText = "没有更多数据了";

		if (attrs != null) {
			TypedArray a = mContext.getTheme().obtainStyledAttributes(attrs,
					R.styleable.LoadMoreView, 0, 0);
			if (a != null) {
				// The dimension is in pixels; the fallback is the current pixel size, so a missing
				// attribute keeps 14 sp.
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(
						R.styleable.LoadMoreView_textSize, textView.getTextSize()));
				textView.setTextColor(a.getColor(
						R.styleable.LoadMoreView_textColor, 0xff444444));
				// Empty or missing strings leave the default message in place.
				String lm = a.getString(R.styleable.LoadMoreView_loadMoreText);
				if (!StringUtils.isEmpty(lm)) {
					loadMoreText = lm;
				}
				String nm = a.getString(R.styleable.LoadMoreView_noMoreText);
				if (!StringUtils.isEmpty(nm)) {
					noMoreText = nm;
				}
				a.recycle();
			}
		}
	}

	@Override
	public void showLoading() {
		this.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		textView.setText(loadMoreText);
		Animation animation = AnimationUtils.loadAnimation(getContext(),
				R.anim.slide_bottom_in);
		animation.setDuration(200);
		startAnimation(animation);
	}

	@Override
	public void showNoMore() {
		this.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		textView.setText(noMoreText);
		Animation animation = AnimationUtils.loadAnimation(getContext(),
				R.anim.slide_bottom_out);
		animation.setDuration(200);
		animation.setStartOffset(1000);
		animation.setAnimationListener(new HideAnimationListener(this));
		startAnimation(animation);
	}

	@Override
	public void hideWithAnimation() {
		// Waits 500 ms before a 200 ms slide out; the text and spinner are left as they are.
		Animation animation = AnimationUtils.loadAnimation(getContext(),
				R.anim.slide_bottom_out);
		animation.setDuration(200);
		animation.setStartOffset(500);
		animation.setAnimationListener(new GoneAnimationListener(this));
		startAnimation(animation);
	}

	/**
	 * Ids of zero or below are ignored. The new text is not shown until the next showLoading.
	 */
	public void setLoadMoreText(int resId) {
		if (resId > 0) {
			loadMoreText = this.getResources().getText(resId);
		}
	}

	public void setLoadMoreText(String loadMoreText) {
		if (!StringUtils.isEmpty(loadMoreText)) {
			this.loadMoreText = loadMoreText;
		}
	}

	public void setNoMoreText(int resId) {
		if (resId > 0) {
			noMoreText = getResources().getText(resId);
		}
	}

	public void setNoMoreText(String noMoreText) {
		if (!StringUtils.isEmpty(noMoreText)) {
			this.noMoreText = noMoreText;
		}
	}

	public void setTextColor(int color) {
		textView.setTextColor(color);
	}

	public void setTextColorRes(int colorId) {
		if (colorId > 0) {
			textView.setTextColor(ResourceUtils.getColor(getContext(), colorId));
		}
	}

	/**
	 * TextView.setTextSize(float) interprets the value in scaled pixels, unlike setTextSizeRes,
	 * which uses the dimension in raw pixels.
	 */
	public void setTextSize(int size) {
		textView.setTextSize(size);
	}

	public void setTextSizeRes(int dimenId) {
		if (dimenId > 0) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(dimenId));
		}
	}

}
