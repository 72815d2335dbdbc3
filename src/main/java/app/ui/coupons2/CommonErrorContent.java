/*
 * Captures any CommonDisplayError, not only an alert, along with a $changed value so that Compose
 * can redraw the alternative content from a Composer alone. invoke forwards the captured values to
 * the helper.
 */
package app.ui.coupons2;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.loyalty.coupons.menu.CouponCategoriesMenuScreenKt;
import com.caltano.platform.framework.mvi.CommonDisplayError;

import kotlin.jvm.functions.Function2;

public final class CommonErrorContent implements Function2 {
    public final int $changed;
    public final CommonDisplayError $error;

    public CommonErrorContent(CommonDisplayError commonDisplayError, int changed) {
        this.$error = commonDisplayError;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Number) flagsObject).intValue();
        CommonDisplayError commonDisplayError = this.$error;
        // The helper's return value is handed back as is rather than replaced by Unit. $changed
        // goes in exactly as captured, with no bit set here.
        return CouponCategoriesMenuScreenKt.AlternativeContentWithChangedFlags(this.$changed, composer, commonDisplayError);
    }
}
