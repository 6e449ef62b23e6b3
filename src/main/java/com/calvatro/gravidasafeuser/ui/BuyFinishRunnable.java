/*
 * Runnable that closes the held BuyUI screen by calling finish when run.
 */
package com.calvatro.gravidasafeuser.ui;

class BuyFinishRunnable implements Runnable {
	final BuyUI ui;

	BuyFinishRunnable(BuyUI ui) {
		this.ui = ui;
	}

	@Override
	public void run() {
		ui.finish();

	}
}
