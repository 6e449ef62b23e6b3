/*
 * Gives each TabHost tab a new blank View, whatever its tag, so no tab hosts content of its own.
 */
package com.calvatro.gravidasafeuser.ui;

import android.view.View;
import android.widget.TabHost;

class HomeTabContentFactory implements TabHost.TabContentFactory {
    final HomeUI ui;

    HomeTabContentFactory(HomeUI ui) {
        this.ui = ui;
    }

    @Override
    public View createTabContent(String tag) {
        return new View(ui.getContext());
    }
}
