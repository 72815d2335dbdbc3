package app.zalsaNo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengerewardmessage.SwiftlyZalsaNoMessageKt;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyZalsaNoMessageViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls SwiftlyZalsaNoMessage again with the captured view state,
 * modifier and flag words.
 */
public final class ZalsaNoMessageLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final SwiftlyZalsaNoMessageViewState $viewState;

    public ZalsaNoMessageLambda(SwiftlyZalsaNoMessageViewState swiftlyZalsaNoMessageViewState, Modifier modifier, int i, int i2) {
        this.$viewState = swiftlyZalsaNoMessageViewState;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 forces the rerun so it is not skipped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SwiftlyZalsaNoMessageViewState swiftlyZalsaNoMessageViewState = this.$viewState;
        Modifier modifier = this.$modifier;
        // The $$default mask goes through unchanged, and only the changed flags get the forced
        // bit.
        int i = this.$$default;
        SwiftlyZalsaNoMessageKt.SwiftlyZalsaNoMessage(swiftlyZalsaNoMessageViewState, modifier, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
