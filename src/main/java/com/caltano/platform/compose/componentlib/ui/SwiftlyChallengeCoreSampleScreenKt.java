/*
 * Shows the challenge core sample by handing Component.SwiftlyChallengeCore and the lambda from
 * getChallengeListLambda to SampleScreen. A ChallengeCoreSampleContent built from i is then
 * registered as the restart block of the group.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.ChallengeCoreSampleContent;

public abstract class SwiftlyChallengeCoreSampleScreenKt {
    public static final void SwiftlyChallengeCoreSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(2125534202);
        // Any nonzero i forces SampleScreen to run again. Only i equal to 0, together with a
        // composer that allows skipping, keeps the earlier output.
        if (i != 0 || !composerImpl.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyChallengeCore, null, null, null, 0L, ComposableSingletonsSwiftlyChallengeCoreSampleScreenKt.getChallengeListLambda(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChallengeCoreSampleContent(i));
        }
    }
}
