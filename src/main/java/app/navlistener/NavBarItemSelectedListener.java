/*
 * Bridges selection on a Material navigation bar to Jetpack Navigation, handing each selected menu
 * item to NavigationUI with the stored NavController.
 */
package app.navlistener;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

public final class NavBarItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    public final NavController $navController;

    public NavBarItemSelectedListener(NavController navController) {
        this.$navController = navController;
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The NavigationUI result is passed back, and the bar shows the item as selected only when
        // it is true.
        return NavigationUI.onNavDestinationSelected(item, this.$navController);
    }
}
