/*
 * Supplies the directions button previews. getAllViewStateFakes turns every
 * FakeSwiftlyDirectionsButtonViewState constant into a ViewStateForPreview labelled with that
 * constant's name. RenderPreview draws SwiftlyDirectionsButton from whichever fake it is given.
 * The class keeps no state, so each call builds a new list.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlydirectionsbutton;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyDirectionsButtonViewState;
import com.caltano.platform.ui.componentCore.SwiftlyDirectionsButtonViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeDirectionsButtonViewState implements ComposableViewStateFake<SwiftlyDirectionsButtonViewState, FakeSwiftlyDirectionsButtonViewState> {
    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        EnumEntries<FakeSwiftlyDirectionsButtonViewState> entries = FakeSwiftlyDirectionsButtonViewState.getEntries();
        // collectionSizeOrDefault returns a collection's own size, so the list is sized to the
        // number of enum constants up front; 10 is used only for input that is not a collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator<FakeSwiftlyDirectionsButtonViewState> iterator = entries.iterator();
        while (iterator.hasNext()) {
            FakeSwiftlyDirectionsButtonViewState fakeSwiftlyDirectionsButtonViewState = iterator.next();
            // The enum constant's name is the label, so renaming a constant renames its preview
            // entry.
            arrayList.add(new ViewStateForPreview(fakeSwiftlyDirectionsButtonViewState.name(), fakeSwiftlyDirectionsButtonViewState));
        }
        return arrayList;
    }

    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    public final void RenderPreview(@NotNull ViewStateFake viewStateFake, Composer composer, int changed) {
        // The fake is turned into a view state and cast to SwiftlyDirectionsButtonViewState, so
        // passing a fake of another kind fails here with a ClassCastException.
        SwiftlyDirectionsButtonKt.SwiftlyDirectionsButton((SwiftlyDirectionsButtonViewState) FakeViewStateSupport.viewStateOf(viewStateFake, "fakeViewState", composer, 562563166), null, composer, 0, 2);
        // Closes the replace group that must already be open at this point, because Compose
        // requires group starts and ends to balance.
        composer.endReplaceGroup();
    }
}
