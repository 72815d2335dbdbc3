/*
 * Renders a list of challenge card view states as a composable content block. The constructor
 * keeps the list as given. Each invoke call either draws one SwiftlyChallengeCard per state, in
 * list order, or skips to the end of the group and keeps the earlier output.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecard.SwiftlyChallengeCardKt;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * An empty list draws no cards, because the loop in invoke has nothing to visit.
 */
final class SwiftlyChallengeCardSampleContent implements Function2 {
    public final List states;

    public SwiftlyChallengeCardSampleContent(List<? extends SwiftlyChallengeCardViewState> list) {
        this.states = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of the second argument decide. With 2 or 6 the mask gives 2, so cards
        // are drawn only when the composer cannot skip. With 0 or 1 the mask gives 0 or 1, so
        // cards are always drawn.
        if ((((Number) obj2).intValue() & 3) != 2 || !(composer).getSkipping()) {
            for (SwiftlyChallengeCardViewState state : (List<SwiftlyChallengeCardViewState>) this.states) {
                SwiftlyChallengeCardKt.SwiftlyChallengeCard(null, state, false, composer, 384, 1);
            }
        } else {
            (composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
