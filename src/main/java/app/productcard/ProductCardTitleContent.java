/*
 * Composer callback that re-renders a promo price text. It passes the flags stored at
 * construction, the supplied composer and the captured text state to
 * SwiftlyVProductCardKt.renderPromoPriceTextRestart, then returns that call's result.
 */
package app.productcard;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvproductcard.SwiftlyVProductCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class ProductCardTitleContent implements Function2 {
    public final SwiftlyTextViewState textState;
    public final int changed;

    public ProductCardTitleContent(SwiftlyTextViewState textState, int changed) {
        this.textState = textState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        SwiftlyTextViewState textState = this.textState;
        // The flag argument given to invoke is only cast to Integer and then dropped, so the
        // stored flags are the ones forwarded.
        return SwiftlyVProductCardKt.renderPromoPriceTextRestart(changed, composer, textState);
    }
}
