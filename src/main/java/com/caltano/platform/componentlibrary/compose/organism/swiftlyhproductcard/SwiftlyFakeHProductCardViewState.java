/*
 * Feeds the preview tooling the fake states of the product card: getAllViewStateFakes lists each
 * FakeSwiftlyHProductCardViewState constant as a labelled preview, and RenderPreview draws
 * SwiftlyHProductCard for whichever fake is chosen.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyHProductCardViewState;
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeHProductCardViewState implements ComposableViewStateFake<SwiftlyHProductCardViewState, FakeSwiftlyHProductCardViewState> {
    @Override
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        // Entries arrive in declaration order, and each becomes one preview labelled with its
        // name(). An enum with no constants gives an empty list.
        EnumEntries enumEntries = FakeSwiftlyHProductCardViewState.getEntries();
        // EnumEntries is a Collection, so capacity is its exact size; the 10 applies only to other
        // iterables.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(enumEntries, 10));
        Iterator it = enumEntries.iterator();
        while (it.hasNext()) {
            FakeSwiftlyHProductCardViewState fakeSwiftlyHProductCardViewState = (FakeSwiftlyHProductCardViewState) it.next();
            arrayList.add(new ViewStateForPreview(fakeSwiftlyHProductCardViewState.name(), fakeSwiftlyHProductCardViewState));
        }
        return arrayList;
    }

    @Override
    public final void RenderPreview(@NotNull ViewStateFake viewStateFake, Composer composerImpl, int changed) {
        // The cast throws ClassCastException if the fake does not yield a
        // SwiftlyHProductCardViewState. The last 0 passes no changed flags.
        SwiftlyHProductCardKt.SwiftlyHProductCard((SwiftlyHProductCardViewState) FakeViewStateSupport.viewStateOf(viewStateFake, "fakeViewState", composerImpl, -585806463), composerImpl, 0);
        // No replace group is started in this method, so this closes one already open on the
        // composer.
        composerImpl.endReplaceGroup();
    }
}
