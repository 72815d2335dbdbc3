/*
 * Shows the reward card demo by calling the shared SampleScreen scaffold with
 * Component.SwiftlyRewardCard and a prebuilt content lambda, passing null and 0L for the remaining
 * options. With zero flags and a skipping composer, the previous output is kept.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.RewardCardScreenContent;

public abstract class SwiftlyRewardCardSampleScreenKt {
    public static final void SwiftlyRewardCardSampleScreen(int changedFlags, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-906406714);
        if (changedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen(Component.SwiftlyRewardCard, null, null, null, 0L, SwiftlyRewardCardSampleContentKt.getRewardCardSampleContent(), composerImpl, 196614, 30);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        // RewardCardScreenContent keeps the flags so Compose can later rerun only this screen.
        if (recomposeScope != null) {
            recomposeScope.updateScope(new RewardCardScreenContent(changedFlags));
        }
    }
}
