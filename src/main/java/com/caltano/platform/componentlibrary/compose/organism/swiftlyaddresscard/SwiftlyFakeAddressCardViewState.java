/*
 * Connects the address card's fake view states to the preview system. getAllViewStateFakes names
 * and lists every FakeSwiftlyAddressCardViewState entry. RenderPreview unwraps one fake through
 * viewStateOf and draws SwiftlyAddressCard with the resulting SwiftlyAddressCardViewState. The
 * group that viewStateOf opens is closed before the method returns.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyaddresscard;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyAddressCardViewState;
import com.caltano.platform.ui.componentCore.SwiftlyAddressCardViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeAddressCardViewState implements ComposableViewStateFake<SwiftlyAddressCardViewState, FakeSwiftlyAddressCardViewState> {
    /**
     * The cast throws ClassCastException if the fake's view state is not a
     * SwiftlyAddressCardViewState.
     */
    @Override
    public final void RenderPreview(@NotNull ViewStateFake fakeViewState, Composer composer, int changed) {
        // Checks the fake view state and opens the replace group closed below
        SwiftlyAddressCardKt.SwiftlyAddressCard((SwiftlyAddressCardViewState) FakeViewStateSupport.viewStateOf(
                fakeViewState, "fakeViewState", composer, -943998654), null, composer, 0, 2);
        // This balances the group that viewStateOf opens. Dropping it unbalances the
        // composer's groups.
        composer.endReplaceGroup();
    }

    @Override
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        EnumEntries<FakeSwiftlyAddressCardViewState> entries = FakeSwiftlyAddressCardViewState.getEntries();
        // The list is sized to the exact entry count; an enum with no constants gives an empty
        // list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (FakeSwiftlyAddressCardViewState fakeSwiftlyAddressCardViewState : entries) {
            // Each entry is labelled with its constant name, in declaration order.
            arrayList.add(new ViewStateForPreview(fakeSwiftlyAddressCardViewState.name(), fakeSwiftlyAddressCardViewState));
        }
        return arrayList;
    }
}
