/*
 * An EditText that shows a clear icon at the right while it has focus and contains text; tapping
 * the icon empties the field. It installs its own touch, focus and text listeners on the
 * superclass. It stores any listeners a caller sets and calls them after its own handling, so
 * callers never replace the internal behaviour. Visibility is recomputed on focus change and after
 * every text edit.
 */
package com.veltenor.lykit.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.veltenor.lykit.R;
import com.veltenor.lykit.ui2.SimpleTextWatcher;
import com.veltenor.lykit.util.ResourceUtils;

/**
 * 带一键清空功能的EditText控件
 */
public class ClearableEditText extends EditText {

	/**
	 * Caller-supplied listeners, kept here because the overridden setters no longer reach the
	 * superclass.
	 */
	private OnFocusChangeListener focusListener;
	private OnTouchListener touchListener;
	private Drawable clearIcon;
	private Drawable clearIconPressed;
	private boolean smallIcon;

	public ClearableEditText(Context context) {
		super(context);
		initIcons();
	}

	public ClearableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initIcons();
	}

	public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initIcons();
	}

	/**
	 * Skipped in the layout editor, so the preview shows a plain field.
	 */
	private void initIcons() {
		if (isInEditMode()) {
			return;
		}
		if (clearIcon == null) {
			clearIcon = ResourceUtils.getDrawable(getContext(), R.drawable.clearable_edittext_clear_btn_normal);
		}
		if (clearIconPressed == null) {
			clearIconPressed = ResourceUtils.getDrawable(getContext(), R.drawable.clearable_edittext_clear_btn_press);
		}
		// The left drawable is preserved; setCompoundDrawables uses each drawable's own bounds, so
		// the right one is given its intrinsic size here.
		setCompoundDrawables(getCompoundDrawables()[0], null, clearIcon, null);
		if (getCompoundDrawables()[2] != null) {
			getCompoundDrawables()[2].setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		}
		// Starts hidden because a newly created field has neither focus nor text.
		setClearIconVisibility(false);
		super.setOnTouchListener(new ClearButtonTouchListener());
		super.setOnFocusChangeListener(new FocusChangeListener());
		addTextChangedListener(new TextChangeWatcher());
	}

	private void setClearIconVisibility(boolean visible) {
		Drawable clearIconDrawable = visible ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0], null, clearIconDrawable, null);
	}

	/**
	 * Stores the listener instead of replacing the internal FocusChangeListener, which forwards to
	 * it.
	 */
	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
		this.focusListener = onFocusChangeListener;
	}

	@Override
	public void setOnTouchListener(OnTouchListener onTouchListener) {
		this.touchListener = onTouchListener;
	}

	/**
	 * Swaps both icons for the small or normal set and puts the new icon at the right, whatever
	 * the current focus or text.
	 */
	public void setSmallIcon(boolean smallIcon) {
		this.smallIcon = smallIcon;
		if (this.smallIcon) {
			clearIcon = ResourceUtils.getDrawable(getContext(), R.drawable.clearable_edittext_clear_btn_small_normal);
			clearIconPressed = ResourceUtils.getDrawable(getContext(), R.drawable.clearable_edittext_clear_btn_small_press);
			Drawable left = getCompoundDrawables()[0];
			setCompoundDrawables(left, null, clearIcon, null);
			setCompoundDrawables(left, null, clearIcon, null);
			getCompoundDrawables()[2].setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		} else {
			clearIcon = ResourceUtils.getDrawable(getContext(), R.drawable.clearable_edittext_clear_btn_normal);
			clearIconPressed = ResourceUtils.getDrawable(getContext(), R.drawable.clearable_edittext_clear_btn_press);
			Drawable left = getCompoundDrawables()[0];
			setCompoundDrawables(left, null, clearIcon, null);
			setCompoundDrawables(left, null, clearIcon, null);
			getCompoundDrawables()[2].setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		}
	}

	private class ClearButtonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (getCompoundDrawables()[2] != null) {
				// Hit zone is the strip left of the right padding as wide as the icon. For
				// example, width 400, padding 20 and icon 48 treat x above 332 as a tap.
				boolean tappedX = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth());
				if (tappedX) {
					switch (event.getAction()) {
					// Only ACTION_UP clears the text. Down and move in the zone are still consumed
					// by the true below, so the tap is not passed to the caller's listener.
					case MotionEvent.ACTION_UP:
						Drawable left = getCompoundDrawables()[0];
						setCompoundDrawables(left, null, clearIcon, null);
						setText("");
						break;
					}
					return true;
				}
			}
			// Touches outside the zone, or while the icon is hidden, go to the caller's listener;
			// with none, false lets EditText handle them.
			if (touchListener != null) {
				return touchListener.onTouch(view, event);
			} else {
				return false;
			}
		}
	}

	private class FocusChangeListener implements OnFocusChangeListener {

		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			// Gaining focus shows the icon only for non-empty text; losing focus always hides it.
			if (hasFocus) {
				setClearIconVisibility(!TextUtils.isEmpty(getText()));
			} else {
				setClearIconVisibility(false);
			}
			if (focusListener != null) {
				focusListener.onFocusChange(view, hasFocus);
			}
		}
	}

	private class TextChangeWatcher extends SimpleTextWatcher {

		@Override
		public void afterTextChanged(Editable editable) {
			// Requires both focus and text, so programmatic setText on an unfocused field never
			// shows the icon.
			setClearIconVisibility(hasFocus() && !TextUtils.isEmpty(getText()));
		}

	}
}
