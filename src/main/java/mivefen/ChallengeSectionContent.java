/*
 * Captures a modifier, headline state, item list, description state and flags word, and replays
 * them through challengeSectionContent on each invoke with the Composer it receives. It returns
 * that helper's result. A null or non-Integer flags argument makes invoke throw before the call.
 */
package mivefen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.compose.loyalty.challenges.details.ChallengeDetailsScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ChallengeSectionContent implements Function2 {
    public final Modifier modifier;
    public final SwiftlyHeadlineViewState headline;
    public final List items;
    public final SwiftlyTextViewState description;
    public final int changed;

    public ChallengeSectionContent(Modifier modifier, SwiftlyHeadlineViewState headline, List items,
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
        // As with the list content, the description goes before the items in the helper's order,
        // the reverse of the constructor. The flags word is sent exactly as captured.
        return ChallengeDetailsScreenKt.challengeSectionContent(changed, composer, modifier, headline, description,
                this.items);
    }
}
