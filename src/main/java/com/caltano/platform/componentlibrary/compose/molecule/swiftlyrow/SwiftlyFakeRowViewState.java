/*
 * Supplies the SwiftlyRow previews. getAllViewStateFakes wraps each FakeSwiftlyRowViewState
 * constant in a ViewStateForPreview named after it, in enum order and without filtering.
 * RenderPreview renders SwiftlyRow from the fake it receives. The class holds no fields, so every
 * call starts from a new list.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyRowViewState;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeRowViewState implements ComposableViewStateFake<SwiftlyRowViewState, FakeSwiftlyRowViewState> {
    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        EnumEntries<FakeSwiftlyRowViewState> entries = FakeSwiftlyRowViewState.getEntries();
        // The capacity is taken from the entries list's size, so adding constants to the enum
        // never overruns the initial allocation.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator<FakeSwiftlyRowViewState> iterator = entries.iterator();
        while (iterator.hasNext()) {
            FakeSwiftlyRowViewState fakeSwiftlyRowViewState = iterator.next();
            // The label shown for each preview is the constant's enum name.
            arrayList.add(new ViewStateForPreview(fakeSwiftlyRowViewState.name(), fakeSwiftlyRowViewState));
        }
        return arrayList;
    }

    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    public final void RenderPreview(@NotNull ViewStateFake viewStateFake, Composer composer, int changed) {
        // SwiftlyRow receives two null arguments after the view state, unlike the single null
        // passed in the sibling fakes, and the converted fake must be a SwiftlyRowViewState or the
        // cast throws.
        SwiftlyRowKt.SwiftlyRow((SwiftlyRowViewState) FakeViewStateSupport.viewStateOf(viewStateFake, "fakeViewState", composer, 1077055396), null, null, composer, 0, 6);
        // This closes the open replace group, because Compose needs every group start to be
        // matched by an end.
        composer.endReplaceGroup();
    }
}
