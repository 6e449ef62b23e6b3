/*
 * Runnable that closes the held MavinDetailUI screen by calling its finish method when run.
 */
package com.calvatro.gravidasafeuser.ui;

class MavinDetailFinishRunnable implements Runnable {
	final MavinDetailUI ui;

	MavinDetailFinishRunnable(MavinDetailUI ui) {
		this.ui = ui;
	}

	@Override
	public void run() {
		ui.finish();
	}
}
