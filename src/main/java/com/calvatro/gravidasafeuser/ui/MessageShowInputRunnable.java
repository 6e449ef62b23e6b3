/*
 * Runnable that reveals MessageUI's input area and moves keyboard focus to the content field.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

import com.calvatro.gravidasafeuser.R;

class MessageShowInputRunnable implements Runnable {
	final MessageUI ui;

	MessageShowInputRunnable(MessageUI ui) {
		this.ui = ui;
	}

	@Override
	public void run() {
		ui.findViewById(R.id.area_input).setVisibility(View.VISIBLE);
		ui.mEtContent.requestFocus();
		
	}
}
