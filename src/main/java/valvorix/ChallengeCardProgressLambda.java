/*
 * Captures a progress bar view state and changed flags and, when invoked with a Composer, forwards
 * them to SwiftlyChallengeCardKt.challengeProgress, returning the callee's result.
 */
package valvorix;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecard.SwiftlyChallengeCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState;

import kotlin.jvm.functions.Function2;

// Restart lambda for the progress bar of the challenge card.
public final class ChallengeCardProgressLambda implements Function2 {

    public final SwiftlyProgressBarViewState progressBarViewState;

    public final int changed;

    public ChallengeCardProgressLambda(SwiftlyProgressBarViewState swiftlyProgressBarViewState, int changed) {
        this.progressBarViewState = swiftlyProgressBarViewState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed value given to invoke is unboxed and discarded. The captured flags are
        // passed without updateChangedFlags or the low bit set, unlike the restart lambda for the
        // whole card.
        return SwiftlyChallengeCardKt.challengeProgress(this.changed, it, this.progressBarViewState);
    }
}
