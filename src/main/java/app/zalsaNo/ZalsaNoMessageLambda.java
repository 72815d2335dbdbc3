/*
 * Holds the view state, modifier and two flag words for one SwiftlyZalsaNoMessage call, and
 * returns Unit after each replay. Only the first flag word is adjusted before the call; the second
 * is forwarded as captured.
 */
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
    /**
     * Second flag word, passed through untouched as the last argument.
     */
    public final int $$default;
    public final Modifier $modifier;
    public final SwiftlyZalsaNoMessageViewState $viewState;

    public ZalsaNoMessageLambda(SwiftlyZalsaNoMessageViewState viewState, Modifier modifier, int changed, int defaults) {
        this.$viewState = viewState;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: a captured $$changed of 2 becomes 3 before updateChangedFlags sees it, while
        // the field keeps 2, so each call starts from the same word.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaults = this.$$default;
        SwiftlyZalsaNoMessageKt.SwiftlyZalsaNoMessage(this.$viewState, this.$modifier, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
