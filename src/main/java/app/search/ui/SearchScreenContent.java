/*
 * Draws the full search screen from a view model, the screen arguments and a navigation router
 * held since construction, taking only the Composer from invoke. The stored flags get the force
 * bit and updateChangedFlags before SearchScreen runs, and the call always ends with Unit rather
 * than a value from the callee.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.feature.compose.products.search.SearchScreenKt;
import com.caltano.platform.feature.products.presentation.searchscreen.AndroidSearchScreenViewModel;
import com.caltano.platform.feature.products.presentation.searchscreen.SearchScreenArguments;
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchScreenContent implements Function2 {
    public final AndroidSearchScreenViewModel viewModel;
    public final SearchScreenArguments arguments;
    public final BaseNavigationRouter router;
    public final int changedFlags;

    public SearchScreenContent(
        AndroidSearchScreenViewModel viewModel,
        SearchScreenArguments arguments,
        BaseNavigationRouter router,
        int changedFlags
    ) {
        this.viewModel = viewModel;
        this.arguments = arguments;
        this.router = router;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer $composer = (Composer) composer;
        ((Integer) changedArg).intValue();
        // Setting bit 0 forces the screen body to run; a stored mask of 2 is sent as
        // updateChangedFlags(3).
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        SearchScreenKt.SearchScreen(
            this.viewModel,
            this.arguments,
            this.router,
            $composer,
            updatedChangedFlags
        );
        return Unit.INSTANCE;
    }
}
