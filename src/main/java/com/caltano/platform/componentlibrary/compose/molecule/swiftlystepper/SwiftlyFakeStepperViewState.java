/*
 * Connects the stepper's fake view states to the preview system. getAllViewStateFakes turns every
 * FakeSwiftlyStepperViewState entry into a named ViewStateForPreview. RenderPreview takes one fake
 * back, gets its SwiftlyStepperViewState through FakeViewStateSupport.viewStateOf and draws
 * SwiftlyStepper with it. The composer group that viewStateOf opens must be closed in the same
 * call.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlystepper;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyStepperViewState;
import com.caltano.platform.ui.componentCore.SwiftlyStepperViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeStepperViewState implements ComposableViewStateFake<SwiftlyStepperViewState, FakeSwiftlyStepperViewState> {
    /**
     * If the fake's view state is not a SwiftlyStepperViewState, the cast throws
     * ClassCastException before anything is drawn.
     */
    @Override
    public final void RenderPreview(@NotNull ViewStateFake fakeViewState, Composer composer, int changed) {
        // Checks the fake view state and opens the replace group closed below
        SwiftlyStepperKt.SwiftlyStepper((SwiftlyStepperViewState) FakeViewStateSupport.viewStateOf(
                fakeViewState, "fakeViewState", composer, -1070549765), null, composer, 0, 2);
        // This balances the group that viewStateOf opens. Removing it leaves the
        // composer's groups unbalanced.
        composer.endReplaceGroup();
    }

    @Override
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        EnumEntries<FakeSwiftlyStepperViewState> entries = FakeSwiftlyStepperViewState.getEntries();
        // EnumEntries is a collection, so collectionSizeOrDefault returns its entry count and the
        // list is sized exactly; 10 is only the fallback for non-collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (FakeSwiftlyStepperViewState fakeSwiftlyStepperViewState : entries) {
            // Each preview is labelled with its constant's name in declaration order, so an enum
            // with three constants yields three items.
            arrayList.add(new ViewStateForPreview(fakeSwiftlyStepperViewState.name(), fakeSwiftlyStepperViewState));
        }
        return arrayList;
    }
}
