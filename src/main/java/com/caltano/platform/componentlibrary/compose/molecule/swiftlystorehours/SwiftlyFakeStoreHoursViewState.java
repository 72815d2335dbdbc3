/*
 * Connects the store-hours fake view states to the preview system. getAllViewStateFakes lists
 * every FakeSwiftlyStoreHoursViewState entry under its constant name. RenderPreview unwraps one
 * fake through FakeViewStateSupport.viewStateOf and draws SwiftlyStoreHours with the resulting
 * SwiftlyStoreHoursViewState. The group that viewStateOf opens is closed before the method
 * returns.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlystorehours;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyStoreHoursViewState;
import com.caltano.platform.ui.componentCore.SwiftlyStoreHoursViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeStoreHoursViewState implements ComposableViewStateFake<SwiftlyStoreHoursViewState, FakeSwiftlyStoreHoursViewState> {
    /**
     * The cast throws ClassCastException when the fake carries a view state of another type.
     */
    @Override
    public final void RenderPreview(@NotNull ViewStateFake fakeViewState, Composer composer, int changed) {
        // Checks the fake view state and opens the replace group closed below
        SwiftlyStoreHoursKt.SwiftlyStoreHours((SwiftlyStoreHoursViewState) FakeViewStateSupport.viewStateOf(
                fakeViewState, "fakeViewState", composer, 1311028054), null, composer, 0, 2);
        // This closes the group that viewStateOf opens. Without it, the composer's
        // group structure is left open.
        composer.endReplaceGroup();
    }

    @Override
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        EnumEntries<FakeSwiftlyStoreHoursViewState> entries = FakeSwiftlyStoreHoursViewState.getEntries();
        // The list is sized to the number of enum entries, so it never grows while being filled;
        // an enum with no constants gives an empty list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (FakeSwiftlyStoreHoursViewState fakeSwiftlyStoreHoursViewState : entries) {
            // Preview labels are the constant names, in declaration order.
            arrayList.add(new ViewStateForPreview(fakeSwiftlyStoreHoursViewState.name(), fakeSwiftlyStoreHoursViewState));
        }
        return arrayList;
    }
}
