/*
 * Compose restart function that calls SwiftlyEmptyState again with the view state, modifier and
 * flag values captured at construction, using the composer given as the first argument. The second
 * argument is unboxed but its value is ignored, and Unit is returned.
 */
package app.compose.emptystate;

public final class SwiftlyEmptyStateLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int defaultFlags;
    public final androidx.compose.ui.Modifier modifier;
    public final com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState viewState;

    public SwiftlyEmptyStateLambda(com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState swiftlyEmptyStateViewState, androidx.compose.ui.Modifier modifier, int changed, int defaultFlags) {
        this.viewState = swiftlyEmptyStateViewState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set before updateChangedFlags, so a captured mask of 4 is passed in as 5
        // whatever the caller supplied.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyStateKt.SwiftlyEmptyState(this.viewState, this.modifier, composer, updateChangedFlags, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
