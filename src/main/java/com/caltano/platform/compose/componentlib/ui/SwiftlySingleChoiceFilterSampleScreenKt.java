package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.caltano.platform.compose.componentlib.Component;

import samplescreen.SingleChoiceFilterSampleScreenRestart;

public abstract class SwiftlySingleChoiceFilterSampleScreenKt {
    /**
     * Sample screen for the single choice filter. A non-zero i can only be the force bit, so the
     * body runs regardless of skipping.
     */
    public static final void SwiftlySingleChoiceFilterSampleScreen(int i, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1462587710);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlySingleChoiceFilter;
            // 196614 flags the component (6) and the content (196608) as static. With default mask
            // 30, parameters 1 through 4 use their defaults.
            SampleScreenKt.SampleScreen_FHprtrg(component, null, null, null, 0L, ComposableSingletons$SwiftlySingleChoiceFilterSampleScreenKt.screenContent, composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new SingleChoiceFilterSampleScreenRestart(i);
        }
    }
}
