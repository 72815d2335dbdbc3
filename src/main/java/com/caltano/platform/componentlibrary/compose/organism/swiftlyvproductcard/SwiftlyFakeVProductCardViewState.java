/*
 * Provides preview fakes and rendering for SwiftlyVProductCard. getAllViewStateFakes maps each
 * FakeSwiftlyVProductCardViewState enum constant to a ViewStateForPreview labelled with the
 * constant's name. RenderPreview resolves one fake into a SwiftlyVProductCardViewState via
 * FakeViewStateSupport.viewStateOf and renders the card with it. The class carries no state.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyvproductcard;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyVProductCardViewState;
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeVProductCardViewState implements ComposableViewStateFake<SwiftlyVProductCardViewState, FakeSwiftlyVProductCardViewState> {
    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    public final void RenderPreview(@NotNull ViewStateFake fakeViewState, Composer composer, int changed) {
        // The cast requires viewStateOf to produce a SwiftlyVProductCardViewState; anything else
        // throws ClassCastException before the card is drawn.
        SwiftlyVProductCardKt.SwiftlyVProductCard((SwiftlyVProductCardViewState) FakeViewStateSupport.viewStateOf(fakeViewState, "fakeViewState", composer, -322701489), composer, 0);
        // Ends a replace group that this method never begins, so it depends on a start made
        // earlier on the same composer.
        composer.endReplaceGroup();
    }
    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        EnumEntries<FakeSwiftlyVProductCardViewState> entries = FakeSwiftlyVProductCardViewState.getEntries();
        // EnumEntries implements List, so the list is sized to the exact constant count instead of
        // the default 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (FakeSwiftlyVProductCardViewState fakeSwiftlyVProductCardViewState : entries) {
            // Names come straight from name(), so each label is unique and the list keeps the
            // enum's declared order.
            arrayList.add(new ViewStateForPreview(fakeSwiftlyVProductCardViewState.name(), fakeSwiftlyVProductCardViewState));
        }
        return arrayList;
    }
}
