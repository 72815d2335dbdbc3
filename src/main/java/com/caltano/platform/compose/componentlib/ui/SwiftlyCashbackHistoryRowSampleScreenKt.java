/*
 * Composable showing the cashback history row demo through SampleScreen, with the
 * SwiftlyCashbackHistoryRow entry and content taken from a companion getInstance call rather than
 * a getter.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.componentlibrary.demo.CashbackHistoryRowSampleContent;

import com.caltano.platform.compose.componentlib.Component;

public abstract class SwiftlyCashbackHistoryRowSampleScreenKt {
    public static final void SwiftlyCashbackHistoryRowSampleScreen(int changed, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-2041528636);
        // Skips only when changed is 0 and the composer says skipping is allowed.
        if (changed != 0 || !composerImpl.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyCashbackHistoryRow, null, null, null, 0L, SwiftlyCashbackHistoryRowSampleContent.Companion.getInstance(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope stores the restart object holding changed.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CashbackHistoryRowSampleContent(changed));
        }
    }
}
