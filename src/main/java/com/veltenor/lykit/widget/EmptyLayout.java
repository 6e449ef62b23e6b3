/*
 * A scrollable state panel that shows a spinner while loading, or an icon with reason texts for
 * no-data and network failures, and hides itself entirely in the Hidden state. setState switches
 * the child views and the reason string; setMessage lets callers overwrite both texts. The panel
 * starts in Loading as soon as it is inflated.
 */
package com.veltenor.lykit.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltenor.lykit.R;
import com.veltenor.lykit.widget.state.StateView;

public class EmptyLayout extends NestedScrollView implements StateView {

	private State state;

	private ProgressBar progressBar;
	private ImageView iconView;
	private TextView reasonView;
	private TextView subReasonView;

	public EmptyLayout(Context context) {
		this(context, null);
	}

	public EmptyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void reset() {
	}

	private void initView(Context mContext, AttributeSet attrs) {
		// Stretches the inflated content to the viewport height, so a short panel still fills the
		// area.
		setFillViewport(true);
		View mEmptyLayoutView = LayoutInflater.from(mContext).inflate(R.layout.common_load_failed_layout, this, true);

		progressBar = (ProgressBar) mEmptyLayoutView.findViewById(android.R.id.progress);
		iconView = (ImageView) mEmptyLayoutView.findViewById(R.id.iv_nodata);
		reasonView = (TextView) mEmptyLayoutView.findViewById(R.id.tv_reson);
		subReasonView = (TextView) mEmptyLayoutView.findViewById(R.id.tv_subreson);

		// State is still null here, so this call always passes the equality check below.
		setState(State.Loading);
	}

	private void showLoading() {
		reasonView.setText(R.string.common_loading);
	}

	private void showNoData() {
		reasonView.setText(R.string.common_no_data);
	}

	private void showNetworkPoor() {
		reasonView.setText(R.string.common_network_poor);
	}

	private void showNetworkUnavailable() {
		reasonView.setText(R.string.common_network_unavailable);
	}

	@Override
	public void setState(State newState) {
		// Null or a repeat of the current state does nothing, so text set by setMessage survives
		// repeated calls with the same state.
		if ((newState == null)||(newState.equals(state))) { return; }
		this.state = newState;
		if (State.Hidden.equals(newState)) {
			this.setVisibility(View.GONE);
			reset();
		} else {
			this.setVisibility(View.VISIBLE);
			if (State.Loading.equals(newState)) {
				progressBar.setVisibility(View.VISIBLE);
				iconView.setVisibility(View.GONE);
				reasonView.setVisibility(View.GONE);
				subReasonView.setVisibility(View.GONE);
				showLoading();
			} else {
				iconView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				reasonView.setVisibility(View.VISIBLE);
				subReasonView.setVisibility(View.VISIBLE);
				// Only the reason text is replaced; the sub-reason keeps whatever was set before.
				// A state without a case here keeps the previous reason text.
				switch (newState) {
				case NoData:
					showNoData();
					break;
				case NetworkPoor:
					showNetworkPoor();
					break;
				case NetworkUnavailable:
					showNetworkUnavailable();
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Changes text without touching visibility or state; the next state change overwrites the
	 * reason line.
	 */
	@Override
	public void setMessage(String msg, String submsg) {
		reasonView.setText(msg);
		subReasonView.setText(submsg);
	}

}
