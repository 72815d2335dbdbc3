package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.caltano.platform.compose.componentlib.Component;

import unnamed.SwiftlyPreviewComposable;

/**
 * Search bar sample screen. Its content comes from a shared singleton lambda, so nothing here
 * depends on state.
 */
public abstract class SwiftlySearchBarSampleScreenKt {
    public static final void SwiftlySearchBarSampleScreen(int changedFlags, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1309070426);
        // Skipped entirely when no flags changed and the composer is skipping.
        if (changedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen_FHprtrg(Component.SwiftlySearchBar, null, null, null, 0L, ComposableSingletons$SwiftlySearchBarSampleScreenKt.searchBarLambda1, composerImpl, 196614, 30);
        }
        RecomposeScopeImpl recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Restart lambda that reruns this screen with the same flags after its scope is
            // invalidated.
            recomposeScope.d = new SwiftlyPreviewComposable(changedFlags, 1);
        }
    }
}
