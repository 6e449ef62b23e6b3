/*
 * Runnable that closes the store detail screen by calling its finish method.
 */
package com.calvatro.gravidasafeuser.ui;

class StoreDetailFinisher implements Runnable {
  final StoreDetailUI ui;

  StoreDetailFinisher(StoreDetailUI ui) {
    this.ui = ui;
  }

  @Override
  public void run() {
    ui.finish();
  }
}
