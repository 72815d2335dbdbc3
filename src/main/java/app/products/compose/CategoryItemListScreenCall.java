/*
 * Two-argument callback that, given a Composer, calls CategoryItemListScreen with the view model,
 * category name, key and router captured at construction, so the screen can be run again with the
 * same inputs.
 */
package app.products.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.feature.compose.products.categoryitemlist.CategoryItemListScreenKt;
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.AndroidCategoryItemListScreenViewModel;
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryItemListScreenCall implements Function2 {
    public final AndroidCategoryItemListScreenViewModel viewModel;
    public final String categoryName;
    public final String categoryKey;
    public final BaseNavigationRouter router;
    /**
     * Changed-flags bits held from construction; they, not the second invoke argument, decide the
     * flags the screen receives.
     */
    public final int changedInt;

    public CategoryItemListScreenCall(AndroidCategoryItemListScreenViewModel viewModel, String categoryName, String categoryKey, BaseNavigationRouter router, int changedInt) {
        this.viewModel = viewModel;
        this.categoryName = categoryName;
        this.categoryKey = categoryKey;
        this.router = router;
        this.changedInt = changedInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // With changedInt 6, the bit-OR gives 7, and that is what updateChangedFlags receives.
        CategoryItemListScreenKt.CategoryItemListScreen(this.viewModel, this.categoryName, this.categoryKey, this.router, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedInt | 0x1));
        return Unit.INSTANCE;
    }
}
