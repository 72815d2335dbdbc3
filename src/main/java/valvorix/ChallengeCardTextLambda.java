/*
 * Holds a text and changed flags and, on each invoke, forwards them with the given Composer to
 * challengeText, returning its result.
 */
package valvorix;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecard.SwiftlyChallengeCardKt;

import kotlin.jvm.functions.Function2;

// Restart lambda for a text part of the challenge card.
public final class ChallengeCardTextLambda implements Function2 {

    public final String text;

    public final int changed;

    public ChallengeCardTextLambda(String str, int changed) {
        this.text = str;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the stored flags are used; the incoming value is unboxed and dropped.
        return SwiftlyChallengeCardKt.challengeText(this.changed, it, this.text);
    }
}
