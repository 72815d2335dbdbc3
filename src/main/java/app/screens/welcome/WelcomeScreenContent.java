/*
 * Re-runs WelcomeScreen for the held view state, taking the composer from the first argument and
 * ignoring the second. Unit is returned.
 */
package app.screens.welcome;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.feature.identity.compose.welcome.WelcomeScreenKt;
import com.caltano.platform.feature.identity.presentation.welcome.WelcomeViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback that re-runs the Welcome screen.
 */
public final class WelcomeScreenContent implements Function2 {
    public final WelcomeViewState state;
    public final int changed;

    public WelcomeScreenContent(WelcomeViewState state, int changed) {
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored flags get their lowest bit set before updateChangedFlags, so 2 becomes 3 and
        // an odd value stays the same.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        WelcomeScreenKt.WelcomeScreen(state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
