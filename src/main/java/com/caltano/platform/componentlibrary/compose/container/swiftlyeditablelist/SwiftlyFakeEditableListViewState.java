/*
 * Supplies preview data for the editable list. getAllViewStateFakes turns every
 * FakeSwiftlyEditableListViewState entry into a named preview case. RenderPreview resolves a
 * chosen fake to a SwiftlyEditableListViewState and draws it with SwiftlyEditableList.
 * SwiftlyEditableListPreview passes a new instance of this class to FakeViewStatePreview.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlyeditablelist;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyEditableListViewState;
import com.caltano.platform.ui.componentCore.SwiftlyEditableListViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeEditableListViewState implements ComposableViewStateFake<SwiftlyEditableListViewState, FakeSwiftlyEditableListViewState> {

    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    public final void RenderPreview(@NotNull ViewStateFake viewStateFake, Composer composer, int changed) {
        // The resolved state must be an editable-list view state; any other kind fails the cast
        // with ClassCastException.
        SwiftlyEditableListViewState swiftlyEditableListViewState = (SwiftlyEditableListViewState) FakeViewStateSupport.viewStateOf(viewStateFake, "fakeViewState", composer, 1462319757);
        // Here the view state is the second argument and the first is left null, unlike the image
        // preview, where the state comes first.
        SwiftlyEditableListKt.SwiftlyEditableList(null, swiftlyEditableListViewState, composer, 0, 1);
        // This closing call must stay reachable on every path, so nothing should return before it.
        composer.endReplaceGroup();
    }

    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        EnumEntries<FakeSwiftlyEditableListViewState> entries = FakeSwiftlyEditableListViewState.getEntries();
        // The capacity is the entry count, or 10 when the entries are not a collection, so no
        // resizing happens while filling.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator<FakeSwiftlyEditableListViewState> it = entries.iterator();
        while (it.hasNext()) {
            FakeSwiftlyEditableListViewState next = it.next();
            // Each preview is labelled with its enum constant's name, in declaration order.
            arrayList.add(new ViewStateForPreview(next.name(), next));
        }
        return arrayList;
    }
}
