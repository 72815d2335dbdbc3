/*
 * Captures a modifier, headline state, text and flags word, and replays them through
 * challengeTitleContent whenever invoke runs, passing along the given Composer and returning that
 * helper's result. The invoke flags argument must be a non-null Integer; its value is ignored, and
 * the captured word is passed unchanged.
 */
package mivefen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.compose.loyalty.challenges.details.ChallengeDetailsScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;

import kotlin.jvm.functions.Function2;

public final class ChallengeTitleContent implements Function2 {
    public final Modifier modifier;
    public final SwiftlyHeadlineViewState headline;
    public final String text;
    public final int changed;

    public ChallengeTitleContent(Modifier modifier, SwiftlyHeadlineViewState headline, String text, int changed) {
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
        return ChallengeDetailsScreenKt.challengeTitleContent(changed, composer, modifier, headline, text);
    }
}
