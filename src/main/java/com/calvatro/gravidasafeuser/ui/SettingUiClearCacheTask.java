package com.calvatro.gravidasafeuser.ui;

import com.veltenor.lykit.db.ImageCacheDirs;
import com.veltenor.lykit.db.LiteOrmDatabase;

class SettingUiClearCacheTask implements Runnable {
    final SettingUI ui;

    SettingUiClearCacheTask(SettingUI settingUI) {
        this.ui = settingUI;
    }

    @Override
    public void run() {
        // The database upgrade runs before the image cache is cleared; the dialog closes only
        // after both, on the main thread, since it touches the dialog's views.
        LiteOrmDatabase.getInstance().upgrade();
        ImageCacheDirs.getInstance().clearImageCache(this.ui.getContext());
        this.ui.runOnUiThread(() -> this.ui.dismissWaitingDialog("缓存清除成功！"));
    }
}
