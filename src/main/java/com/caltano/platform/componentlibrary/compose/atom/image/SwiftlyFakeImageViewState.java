/*
 * Supplies preview data for the image component. getAllViewStateFakes turns every
 * FakeSwiftlyImageViewState entry into a named preview case. RenderPreview resolves a chosen fake
 * to a SwiftlyImageViewState and draws it with SwiftlyImage. SwiftlyImagePreview hands a new
 * instance of this class to FakeViewStatePreview.
 */
package com.caltano.platform.componentlibrary.compose.atom.image;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyImageViewState;
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeImageViewState implements ComposableViewStateFake<SwiftlyImageViewState, FakeSwiftlyImageViewState> {

    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    public final void RenderPreview(@NotNull ViewStateFake viewStateFake, Composer composer, int changed) {
        // The cast requires the fake to resolve to an image view state; a fake of another kind
        // would fail here with ClassCastException.
        SwiftlyImageViewState swiftlyImageViewState = (SwiftlyImageViewState) FakeViewStateSupport.viewStateOf(viewStateFake, "fakeViewState", composer, -1294069644);
        // Only the view state is supplied; the two null arguments are left to SwiftlyImage's own
        // handling.
        SwiftlyImageKt.SwiftlyImage(swiftlyImageViewState, null, null, composer, 0, 6);
        // This must run on every path through this method, so no early return may be added above
        // it.
        composer.endReplaceGroup();
    }

    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        EnumEntries<FakeSwiftlyImageViewState> entries = FakeSwiftlyImageViewState.getEntries();
        // The capacity is the entry count, or 10 if the entries were not a collection, so the list
        // is sized once up front.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator<FakeSwiftlyImageViewState> it = entries.iterator();
        while (it.hasNext()) {
            FakeSwiftlyImageViewState next = it.next();
            // Each enum constant's name becomes the preview label, so labels and order follow the
            // enum's declaration order.
            arrayList.add(new ViewStateForPreview(next.name(), next));
        }
        return arrayList;
    }
}
