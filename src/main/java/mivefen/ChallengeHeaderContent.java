/*
 * Captures a modifier, headline state, text and flags word, and replays them through
 * challengeHeaderContent each time invoke runs. It passes along the Composer it receives and
 * returns that helper's result. The flags argument to invoke must be a non-null Integer; its value
 * is dropped, and the captured word is sent unchanged.
 */
package mivefen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.compose.loyalty.challenges.details.ChallengeDetailsScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;

import kotlin.jvm.functions.Function2;

public final class ChallengeHeaderContent implements Function2 {
    public final Modifier modifier;
    public final SwiftlyHeadlineViewState headline;
    public final String text;
    public final int changed;

    public ChallengeHeaderContent(Modifier modifier, SwiftlyHeadlineViewState headline, String text, int changed) {
        this.modifier = modifier;
        this.headline = headline;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        SwiftlyHeadlineViewState headline = this.headline;
        String text = this.text;
        return ChallengeDetailsScreenKt.challengeHeaderContent(changed, composer, modifier, headline, text);
    }
}
