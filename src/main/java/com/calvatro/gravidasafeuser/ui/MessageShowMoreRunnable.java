/*
 * Runnable that makes MessageUI's mGvMore grid visible when run.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;

class MessageShowMoreRunnable implements Runnable {
	final MessageUI ui;

	MessageShowMoreRunnable(MessageUI ui) {
		this.ui = ui;
	}

	@Override
	public void run() {
		ui.mGvMore.setVisibility(View.VISIBLE);
		
	}
}
