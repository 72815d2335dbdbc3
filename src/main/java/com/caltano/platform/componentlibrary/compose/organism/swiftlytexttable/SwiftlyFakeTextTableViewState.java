/*
 * Preview support for SwiftlyTextTable. getAllViewStateFakes lists every
 * FakeSwiftlyTextTableViewState constant as a ViewStateForPreview named after the constant.
 * RenderPreview takes one of those fakes, gets a SwiftlyTextTableViewState from
 * FakeViewStateSupport.viewStateOf and draws the table with it. The two methods share no state.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlytexttable;

import androidx.compose.runtime.Composer;

import app.ui.image.FakeViewStateSupport;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyTextTableViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextTableViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeTextTableViewState implements ComposableViewStateFake<SwiftlyTextTableViewState, FakeSwiftlyTextTableViewState> {
    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    public final void RenderPreview(@NotNull ViewStateFake fakeViewState, Composer composer, int changed) {
        // viewStateOf must return a SwiftlyTextTableViewState or the cast throws
        // ClassCastException; SwiftlyTextTable gets null as its second argument.
        SwiftlyTextTableKt.SwiftlyTextTable((SwiftlyTextTableViewState) FakeViewStateSupport.viewStateOf(fakeViewState, "fakeViewState", composer, 1896026399), null, composer, 0, 2);
        // The replace group ended here is never started in this method, so it relies on a matching
        // start made earlier on the same composer.
        composer.endReplaceGroup();
    }
    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        EnumEntries<FakeSwiftlyTextTableViewState> entries = FakeSwiftlyTextTableViewState.getEntries();
        // With EnumEntries being a List, the real constant count sizes the list and the fallback
        // 10 applies only to non-collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (FakeSwiftlyTextTableViewState fakeSwiftlyTextTableViewState : entries) {
            // One entry per constant, labelled by its name and kept in declaration order, so no
            // two labels clash.
            arrayList.add(new ViewStateForPreview(fakeSwiftlyTextTableViewState.name(), fakeSwiftlyTextTableViewState));
        }
        return arrayList;
    }
}
