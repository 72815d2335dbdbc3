/*
 * Hides a BottomAppBar's ambient outline shadow by setting its color to 0, which as an ARGB int is
 * fully transparent.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class BottomAppBarAmbientShadow {
    public static void clearAmbientShadow(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }
}
