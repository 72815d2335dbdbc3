/*
 * Draws the search screen's empty state. invoke casts its first argument to a Composer and hands
 * the stored flags, that Composer, the modifier and the empty-state view state to
 * SearchScreenKt.emptyStateContent, returning its result.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.feature.compose.products.search.SearchScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState;

import kotlin.jvm.functions.Function2;

public final class EmptyStateContent implements Function2 {
    public final SwiftlyEmptyStateViewState emptyState;
    public final Modifier modifier;
    public final int changedFlags;

    public EmptyStateContent(
        SwiftlyEmptyStateViewState swiftlyEmptyStateViewState,
        Modifier modifier,
        int changedFlags
    ) {
        this.emptyState = swiftlyEmptyStateViewState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();

        // No updateChangedFlags step runs here, so the flags reach emptyStateContent exactly as
        // captured.
        return SearchScreenKt.emptyStateContent(
            this.changedFlags,
            $composer,
            this.modifier,
            this.emptyState
        );
    }
}
