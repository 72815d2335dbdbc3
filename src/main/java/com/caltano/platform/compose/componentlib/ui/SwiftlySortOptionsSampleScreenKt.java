package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import app.compose.cashbackrow.CashbackRowPreviewLambda;

import com.caltano.platform.compose.componentlib.Component;

public abstract class SwiftlySortOptionsSampleScreenKt {
    /**
     * Sample screen for sort options. Because there are no parameters, only a forced call (i != 0)
     * or a non-skipping composer runs the body.
     */
    public static final void SwiftlySortOptionsSampleScreen(int i, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(807495930);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlySortOptions;
            // 196614 = 6 + 196608 marks the first and sixth arguments static. Default bits 30
            // cover parameters 1–4.
            SampleScreenKt.SampleScreen_FHprtrg(component, null, null, null, 0L, ComposableSingletons$SwiftlySortOptionsSampleScreenKt.screenContent, composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new CashbackRowPreviewLambda(i, 1);
        }
    }
}
