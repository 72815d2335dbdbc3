/*
 * Captures a modifier, headline state, item list, description state and flags word, and replays
 * them through challengeListContent each time invoke runs with a Composer. It returns that
 * helper's result. The flags argument must be a non-null Integer, and its value is not used.
 */
package mivefen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.compose.loyalty.challenges.details.ChallengeDetailsScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ChallengeListContent implements Function2 {
    public final Modifier modifier;
    public final SwiftlyHeadlineViewState headline;
    public final List items;
    public final SwiftlyTextViewState description;
    public final int changed;

    public ChallengeListContent(Modifier modifier, SwiftlyHeadlineViewState headline, List items,
            SwiftlyTextViewState description, int changed) {
        this.modifier = modifier;
        this.headline = headline;
        this.items = items;
        this.description = description;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        SwiftlyTextViewState description = this.description;
        // The helper takes the description before the items, although the constructor takes the
        // items first, so the two swap places here. The captured flags word is passed without
        // adjustment.
        return ChallengeDetailsScreenKt.challengeListContent(changed, composer, modifier, headline, description,
                items);
    }
}
