/*
 * Switches between rendering price validity text and showing the splash screen for a view model,
 * depending on a variant fixed at construction. The validity branch passes the stored flags
 * unchanged and returns the render result. The splash branch sets the low flag bit through
 * updateChangedFlags and returns Unit. In both branches the int argument of invoke is unboxed and
 * discarded.
 */
package app.ixmetor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore.SwiftlyIxmeTorKt;
import com.caltano.platform.feature.identity.compose.splash.SplashScreenKt;
import com.caltano.platform.feature.identity.presentation.splash.AndroidSplashViewModel;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IxmeTorOrSplashComposable implements Function2 {
    // 0 renders the price validity text, any other value the splash screen
    public final int variant;
    public final Object argument;
    public final int changed;

    /**
     * Flags come first and the variant second, so (2, 0, text) renders validity text with flags 2.
     */
    public IxmeTorOrSplashComposable(int i, int i2, Object obj) {
        this.variant = i2;
        this.argument = obj;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                return SwiftlyIxmeTorKt.renderPriceValidity(this.changed, composer, (SwiftlyTextViewState) this.argument);
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here the argument must be an AndroidSplashViewModel, otherwise the cast throws
                // ClassCastException.
                SplashScreenKt.SplashScreen((AndroidSplashViewModel) this.argument, composer2, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
