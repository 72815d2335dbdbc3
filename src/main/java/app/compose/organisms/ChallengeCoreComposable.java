/*
 * Restart lambda for the challenge core composable. It captures the modifier, view state and
 * changed flags of one call, and when Compose invokes it with a composer, it calls
 * SwiftlyChallengeCore again with those same values.
 */
package app.compose.organisms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecore.SwiftlyChallengeCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChallengeCoreComposable implements Function2 {
    public final Modifier modifier;
    public final SwiftlyChallengeCoreViewState challengeState;
    /**
     * Flags from the original call; they are recomputed on each restart rather than passed as they
     * were stored.
     */
    public final int changed;

    public ChallengeCoreComposable(Modifier modifier, SwiftlyChallengeCoreViewState challengeState, int changed) {
        this.modifier = modifier;
        this.challengeState = challengeState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        ((Integer) flags).getClass();
        // Sets the lowest bit before updateChangedFlags, so a captured value of 4 goes in as 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SwiftlyChallengeCoreViewState challengeState = this.challengeState;
        SwiftlyChallengeCoreKt.SwiftlyChallengeCore(modifier, challengeState, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
