/*
 * Hides a BottomAppBar's spot outline shadow by setting its color to 0, which as an ARGB int is
 * fully transparent.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class BottomAppBarSpotShadow {
    public static void clearSpotShadow(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(0);
    }
}
