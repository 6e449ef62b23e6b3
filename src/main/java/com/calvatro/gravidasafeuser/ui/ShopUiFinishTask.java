/*
 * Finishes the shop activity when run; it holds no other state.
 */
package com.calvatro.gravidasafeuser.ui;

class ShopUiFinishTask implements Runnable {
    final ShopUI ui;

    ShopUiFinishTask(ShopUI shopUI) {
        this.ui = shopUI;
    }

    @Override
    public void run() {
        this.ui.finish();
    }
}
