/*
 * Restart lambda that re-invokes ViewAllProductsScreen with the view model, product list, title
 * and router captured at construction, plus the Composer the runtime supplies. It derives fresh
 * flags from the captured ones on each call.
 */
package app.flyers.allproducts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.flyers.allproducts.ViewAllProductsScreenKt;
import com.caltano.platform.flyers.presentation.allproducts.AndroidViewAllProductsViewModel;
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AllProductsScreenContent implements Function2 {
    public final AndroidViewAllProductsViewModel viewModel;
    public final int changedFlags;
    public final List products;
    public final BaseNavigationRouter router;
    public final String title;

    /**
     * Unlike the carousel restart lambda, no separate default flags are captured, so the screen
     * call takes only the adjusted changed flags.
     */
    public AllProductsScreenContent(AndroidViewAllProductsViewModel viewModel, List products, String title, BaseNavigationRouter router, int changedFlags) {
        this.viewModel = viewModel;
        this.products = products;
        this.title = title;
        this.router = router;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set before updateChangedFlags adjusts the flags; a captured value of 0 becomes
        // 1 before that step.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AndroidViewAllProductsViewModel androidViewAllProductsViewModel = this.viewModel;
        String title = this.title;
        List products = this.products;
        BaseNavigationRouter router = this.router;
        ViewAllProductsScreenKt.ViewAllProductsScreen(androidViewAllProductsViewModel, products, title, router, composer, updateChangedFlags);
        return unit;
    }
}
