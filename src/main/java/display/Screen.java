/*
 * Display size in pixels, read once from system resources when the class loads, never refreshed
 * here.
 */
package display;

import android.content.res.Resources;

/**
 * Screen size in pixels.
 */
public final class Screen {
    public static double width = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static double height = Resources.getSystem().getDisplayMetrics().heightPixels;
}
