/*
 * Shows the member card sample by wrapping SampleScreen in a restart group. Its content comes from
 * SwiftlyMemberCardSampleScreenKtKt.getSwiftlyMemberCardSampleContent. A
 * MemberCardSampleScreenContent made from i is registered for recomposition.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.MemberCardSampleScreenContent;

/**
 * Sample screen for Component.SwiftlyMemberCard. A nonzero i forces the body to run even when skipping is
 * possible.
 */
public abstract class SwiftlyMemberCardSampleScreenKt {
    public static final void SwiftlyMemberCardSampleScreen(int i, Composer composer) {
        composer.startRestartGroup(77828992);
        if (i != 0 || !composer.getSkipping()) {
            // Only this branch calls the content getter; the skip path leaves the earlier output
            // in place.
            SampleScreenKt.SampleScreen(Component.SwiftlyMemberCard, null, null, null, 0L, SwiftlyMemberCardSampleScreenKtKt.getSwiftlyMemberCardSampleContent(), composer, 196614, 30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // A null result leaves nothing to update, so the callback is set only when a scope came
        // back.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new MemberCardSampleScreenContent(i));
        }
    }
}
