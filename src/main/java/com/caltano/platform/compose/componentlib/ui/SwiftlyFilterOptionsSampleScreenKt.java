/*
 * Shows the filter-options sample page. It supplies a modifier from screenPadding, together with
 * the component entry and the content from filterOptionsSampleLambda.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.FilterOptionsScreenContent;

public abstract class SwiftlyFilterOptionsSampleScreenKt {
    public static final void SwiftlyFilterOptionsSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1805354630);
        // Nothing but the flags can change between calls, so flags of 0 plus a skipping composer
        // leave the earlier output in place.
        if (i == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen(Component.SwiftlyFilterOptions, SampleScreenKt.screenPadding(Modifier.Companion), null, null, 0L, FilterOptionsSampleLambdaKt.filterOptionsSampleLambda(), composerImpl, 196614, 28);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // When the runtime kept a restart scope, a FilterOptionsScreenContent with the same flags
        // is registered to rerun this page alone.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FilterOptionsScreenContent(i));
        }
    }
}
