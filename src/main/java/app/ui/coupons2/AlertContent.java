/*
 * Captures a CommonDisplayError.Alert and a $changed value so that Compose can redraw the error
 * alert later with only a Composer. invoke casts its first argument to Composer and passes it to
 * the alert helper with the captured values.
 */
package app.ui.coupons2;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.loyalty.coupons.menu.CouponCategoriesMenuScreenKt;
import com.caltano.platform.framework.mvi.CommonDisplayError;

import kotlin.jvm.functions.Function2;

public final class AlertContent implements Function2 {
    public final int $changed;
    public final CommonDisplayError.Alert $error;

    public AlertContent(CommonDisplayError.Alert alert, int changed) {
        this.$error = alert;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Number) flagsObject).intValue();
        CommonDisplayError.Alert alert = this.$error;
        // The helper takes $changed first, then the composer, then the alert, and its result
        // becomes this lambda's result.
        return CouponCategoriesMenuScreenKt.ErrorAlertContentWithChangedFlags(this.$changed, composer, alert);
    }
}
