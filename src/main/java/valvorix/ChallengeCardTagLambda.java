/*
 * Captures a status tag view state, a text and changed flags, and on invoke passes them with the
 * Composer to challengeStatusTag, returning that call's result.
 */
package valvorix;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecard.SwiftlyChallengeCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyStatusTagViewState;

import kotlin.jvm.functions.Function2;

// Restart lambda for the status tag of the challenge card.
public final class ChallengeCardTagLambda implements Function2 {

    public final SwiftlyStatusTagViewState statusTagViewState;

    public final String text;

    public final int changed;

    public ChallengeCardTagLambda(SwiftlyStatusTagViewState swiftlyStatusTagViewState, String str, int changed) {
        this.statusTagViewState = swiftlyStatusTagViewState;
        this.text = str;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The callee takes the tag state before the text, as the constructor does, but with flags
        // and composer first; the changed argument passed to invoke plays no part.
        return SwiftlyChallengeCardKt.challengeStatusTag(this.changed, it, this.statusTagViewState, this.text);
    }
}
