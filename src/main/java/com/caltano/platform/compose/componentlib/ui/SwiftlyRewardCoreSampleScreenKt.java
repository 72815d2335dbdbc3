/*
 * Shows the reward core demo through SampleScreen, using Component.SwiftlyRewardCore and the
 * content lambda from getRewardCoreLambda6, with null and 0L for the other options. The body is
 * skipped when the flags are zero and the composer can skip.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.compose.itemcard.SwiftlyPreviewLambda;

public abstract class SwiftlyRewardCoreSampleScreenKt {
    public static final void SwiftlyRewardCoreSampleScreen(int changedFlags, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1582464856);
        if (changedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen(Component.SwiftlyRewardCore, null, null, null, 0L, SwiftlyRewardCoreSampleScreenKtKt.getRewardCoreLambda6(), composerImpl, 196614, 30);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        // A missing scope means there is nothing to restart; otherwise the stored flags are used
        // for the rerun.
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SwiftlyPreviewLambda(changedFlags, 1));
        }
    }
}
