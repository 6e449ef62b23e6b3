/*
 * Extending ShadowViewGroup keeps Robolectric's view-group shadowing for TabHost, while the nested
 * TabSpec shadow declares nothing, so TabSpec calls reach the real class.
 */
package com.calvatro.gravidasafeuser;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps no tab widget; this empty one lets the real TabHost run
 * (set in robolectric.properties).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
