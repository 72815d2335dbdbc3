/*
 * One Function2 type serves two restart lambdas. classId 0 redraws the coupon categories menu
 * screen from a captured view model. Any other classId redraws search-history results from a
 * captured view state. The captured value is stored as Object and cast inside each branch.
 */
package app.ui.coupons2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.loyalty.coupons.menu.CouponCategoriesMenuScreenKt;
import com.caltano.platform.feature.compose.products.search.SearchScreenKt;
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryResultViewState;
import com.caltano.platform.ui.loyalty.coupons.menu.AndroidCouponsCategoriesMenuViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenSwitchContent implements Function2 {
    public final int $$dirty;
    public final Object $onClick;
    public final int classId;

    /**
     * The arguments arrive as dirty, classId, captured. A captured value that does not match its
     * classId fails with ClassCastException only when invoke runs, not here.
     */
    public ScreenSwitchContent(int dirty, int classId, Object captured) {
        this.classId = classId;
        this.$onClick = captured;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // classId picks which captured composable this shared class restarts
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Number) flagsObject).intValue();
                AndroidCouponsCategoriesMenuViewModel androidCouponsCategoriesMenuViewModel = (AndroidCouponsCategoriesMenuViewModel) this.$onClick;
                int dirty = this.$$dirty;
                // dirty | 1 sets the low bit before updateChangedFlags, so a $$dirty of 4 goes in
                // as 5.
                CouponCategoriesMenuScreenKt.CouponCategoriesMenuScreen(androidCouponsCategoriesMenuViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(dirty | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                ((Number) flagsObject).getClass();
                // This branch passes $$dirty without setting the low bit and returns the helper's
                // result, while case 0 returns Unit itself.
                return SearchScreenKt.SearchHistoryResultContentWithChangedFlags(this.$$dirty, composer2, (SearchHistoryResultViewState) this.$onClick);
        }
    }
}
