/*
 * Restarts the horizontal-list composable with the view state, modifier and masks captured when
 * the lambda was built. Each invoke calls SwiftlyHorizontalListKt.SwiftlyHorizontalList with the
 * given Composer and returns Unit.
 */
package compose.container.update;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist.SwiftlyHorizontalListKt;
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyHorizontalListLambda implements Function2 {
    public final SwiftlyHorizontalListViewState viewState;
    public final Modifier modifier;
    public final int changedFlags;
    /**
     * Passed through untouched as the last argument; it is never combined with changedFlags.
     */
    public final int defaultMask;

    public SwiftlyHorizontalListLambda(SwiftlyHorizontalListViewState viewState, Modifier modifier, int changedFlags, int defaultMask) {
        this.viewState = viewState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        // OR-ing 1 sets the lowest bit of the changed mask before updateChangedFlags reworks it,
        // so a stored 6 goes in as 7 and a stored 7 stays 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SwiftlyHorizontalListKt.SwiftlyHorizontalList(this.viewState, this.modifier, composer, updateChangedFlags, this.defaultMask);
        return Unit.INSTANCE;
    }
}
