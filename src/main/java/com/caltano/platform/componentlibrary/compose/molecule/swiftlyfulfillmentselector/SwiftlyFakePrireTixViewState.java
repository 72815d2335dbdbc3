/*
 * Supplies the SwiftlyPrireTix previews. getAllViewStateFakes maps every
 * FakeSwiftlyPrireTixViewState constant, in enum order, to a ViewStateForPreview named after it.
 * RenderPreview renders SwiftlyPrireTix from a single fake. No fields are shared between the two
 * methods.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyfulfillmentselector;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyPrireTixViewState;
import com.caltano.platform.ui.componentCore.SwiftlyPrireTixViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakePrireTixViewState implements ComposableViewStateFake<SwiftlyPrireTixViewState, FakeSwiftlyPrireTixViewState> {
    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        EnumEntries<FakeSwiftlyPrireTixViewState> entries = FakeSwiftlyPrireTixViewState.getEntries();
        // The capacity comes from the size of the entries list, so for an enum with four constants
        // the list starts with room for exactly four.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator<FakeSwiftlyPrireTixViewState> iterator = entries.iterator();
        while (iterator.hasNext()) {
            FakeSwiftlyPrireTixViewState fakeSwiftlyPrireTixViewState = iterator.next();
            // Each constant acts as both the preview's name source and its payload, so the list
            // has one entry per constant with no filtering.
            arrayList.add(new ViewStateForPreview(fakeSwiftlyPrireTixViewState.name(), fakeSwiftlyPrireTixViewState));
        }
        return arrayList;
    }

    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    public final void RenderPreview(@NotNull ViewStateFake viewStateFake, Composer composer, int changed) {
        // The cast assumes the converted fake is a SwiftlyPrireTixViewState, and a mismatched fake
        // throws a ClassCastException.
        SwiftlyPrireTixKt.SwiftlyPrireTix((SwiftlyPrireTixViewState) FakeViewStateSupport.viewStateOf(viewStateFake, "fakeViewState", composer, 428300135), null, composer, 0, 2);
        // This must pair with an open replace group so that Compose's group starts and ends stay
        // balanced.
        composer.endReplaceGroup();
    }
}
