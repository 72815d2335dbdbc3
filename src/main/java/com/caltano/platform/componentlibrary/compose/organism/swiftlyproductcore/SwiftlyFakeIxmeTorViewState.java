/*
 * Supplies preview data and rendering for the SwiftlyIxmeTor composable. getAllViewStateFakes
 * wraps every FakeSwiftlyIxmeTorViewState enum entry in a ViewStateForPreview labelled with that
 * entry's name. RenderPreview takes one such fake, resolves it through
 * FakeViewStateSupport.viewStateOf into a SwiftlyIxmeTorViewState and draws it. The class has no
 * fields, so any instance gives the same results.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyIxmeTorViewState;
import com.caltano.platform.ui.componentCore.SwiftlyIxmeTorViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeIxmeTorViewState implements ComposableViewStateFake<SwiftlyIxmeTorViewState, FakeSwiftlyIxmeTorViewState> {
    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    public final void RenderPreview(@NotNull ViewStateFake fakeViewState, Composer composer, int changed) {
        // The cast throws ClassCastException if viewStateOf returns anything but a
        // SwiftlyIxmeTorViewState.
        SwiftlyIxmeTorKt.SwiftlyIxmeTor((SwiftlyIxmeTorViewState) FakeViewStateSupport.viewStateOf(fakeViewState, "fakeViewState", composer, -145368692), composer, 0);
        // This method starts no replace group of its own, so the group closed here must be opened
        // earlier on the same composer; that start and this end have to stay paired or the group
        // structure becomes unbalanced.
        composer.endReplaceGroup();
    }
    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        EnumEntries<FakeSwiftlyIxmeTorViewState> entries = FakeSwiftlyIxmeTorViewState.getEntries();
        // EnumEntries is a List, so collectionSizeOrDefault returns the real entry count and the
        // fallback of 10 is not used; the list is sized exactly once.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (FakeSwiftlyIxmeTorViewState fakeSwiftlyIxmeTorViewState : entries) {
            // Labels come from the constant names, so they are unique, and the list keeps
            // declaration order; an enum with three constants gives three previews in that order.
            arrayList.add(new ViewStateForPreview(fakeSwiftlyIxmeTorViewState.name(), fakeSwiftlyIxmeTorViewState));
        }
        return arrayList;
    }
}
