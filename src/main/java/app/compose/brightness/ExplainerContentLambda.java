/*
 * Re-runs the wallet explainer content composable with the captured full-width image state and
 * narrative list state, in the shape of a Compose restart block taking a composer and an int.
 */
package app.compose.brightness;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.loyalty.wallet.WalletExplainerContentKt;
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState;
import com.caltano.platform.ui.componentCore.SwiftlyNarrativeListViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExplainerContentLambda implements Function2<Object, Object, Object> {
    public final SwiftlyFullWidthImageViewState imageState;
    public final SwiftlyNarrativeListViewState narrativeState;
    public final int changed;

    public ExplainerContentLambda(SwiftlyFullWidthImageViewState swiftlyFullWidthImageViewState, SwiftlyNarrativeListViewState swiftlyNarrativeListViewState, int i) {
        this.imageState = swiftlyFullWidthImageViewState;
        this.narrativeState = swiftlyNarrativeListViewState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Only the captured changed mask is used: the int argument is unboxed and discarded, and
        // the mask gets bit 0 set before updateChangedFlags, so 0 becomes 1.
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // Image state goes first and narrative state second, matching the constructor's order.
        WalletExplainerContentKt.WalletExplainerContent(this.imageState, this.narrativeState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
