/*
 * Shows the coupon core sample. It passes Component.SwiftlyCouponCore and the lambda from
 * getCouponSampleLambda to SampleScreen, and registers a CouponCoreSampleContent built from i as
 * the group's restart block.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.CouponCoreSampleContent;

public abstract class SwiftlyCouponCoreSampleScreenKt {
    public static final void SwiftlyCouponCoreSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-384949574);
        // Any nonzero i forces SampleScreen to run. Only i equal to 0, together with a composer
        // that may skip, jumps to the group end.
        if (i != 0 || !composerImpl.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyCouponCore, null, null, null, 0L, ComposableSingletonsSwiftlyCouponCoreSampleScreenKt.getCouponSampleLambda(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CouponCoreSampleContent(i));
        }
    }
}
