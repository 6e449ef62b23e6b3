// Stand-in for RecyclerView-FlexibleDivider's HorizontalDividerItemDecoration (not served): its Builder takes
// size (px), color and the left and right insets, and build() gives a decoration drawing that line below each item but the last.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
	private final int size, left, right;
	private final Paint paint = new Paint();

	HorizontalDividerItemDecoration(int size, int color, int left, int right) {
		this.size = size;
		this.left = left;
		this.right = right;
		paint.setColor(color);
	}

	public static class Builder {
		private int size = 1, color, left, right;

		/**
		 * The context is ignored; without a color() call the line is painted with color 0, whereas
		 * the library then draws the theme's list divider drawable instead.
		 */
		public Builder(Context context) {}

		public Builder size(int px) { size = px; return this; }

		public Builder color(int color) { this.color = color; return this; }

		public Builder margin(int left, int right) { this.left = left; this.right = right; return this; }

		public HorizontalDividerItemDecoration build() { return new HorizontalDividerItemDecoration(size, color, left, right); }
	}

	private boolean hasLine(View child, RecyclerView parent) {
		int position = parent.getChildAdapterPosition(child);
		return position != RecyclerView.NO_POSITION && position < parent.getAdapter().getItemCount() - 1;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.set(0, 0, 0, hasLine(view, parent) ? size : 0);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int l = parent.getPaddingLeft() + left, r = parent.getWidth() - parent.getPaddingRight() - right;
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			if (!hasLine(child, parent)) continue;
			int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin + (int) child.getTranslationY();
			c.drawRect(l, top, r, top + size, paint);
		}
	}
}
