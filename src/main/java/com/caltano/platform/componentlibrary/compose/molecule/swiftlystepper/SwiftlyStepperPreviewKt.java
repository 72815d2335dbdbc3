/*
 * Preview entry point that runs the stepper's fake-state gallery inside a restart group. It skips
 * the body when nothing changed and the composer allows skipping, then registers itself so it can
 * be recomposed.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlystepper;

import fenvolio.SwiftlyStepperPreviewContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

public abstract class SwiftlyStepperPreviewKt {
    public static final void SwiftlyStepperPreview(int changed, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(470104301);
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeStepperViewState(), composerImpl, 0);
        }
        // endRestartGroup returns null when nothing in the body can trigger a recomposition;
        // otherwise updateScope stores a lambda that reruns this preview with the same changed
        // value.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SwiftlyStepperPreviewContent(changed));
        }
    }
}
