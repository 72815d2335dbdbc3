/*
 * Preview adapter for the circular core: getAllViewStateFakes lists each
 * FakeSwiftlyCircularCoreViewState entry under its enum name, in declaration order, and
 * RenderPreview draws one through SwiftlyCircularCore.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyCircularCoreViewState;
import com.caltano.platform.ui.componentCore.SwiftlyCircularCoreViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;

import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeCircularCoreViewState implements ComposableViewStateFake<SwiftlyCircularCoreViewState, FakeSwiftlyCircularCoreViewState> {
    @Override
    public final void RenderPreview(@NotNull ViewStateFake fakeViewState, Composer composer, int changed) {
        // Casting the viewStateOf result to SwiftlyCircularCoreViewState throws if it has another
        // type; the mask 2 makes the second, null argument use its default.
        SwiftlyCircularCoreKt.SwiftlyCircularCore((SwiftlyCircularCoreViewState) FakeViewStateSupport.viewStateOf(fakeViewState, "fakeViewState", composer, 939683674), null, composer, 0, 2);
        // Ends a replace group; Compose needs starts and ends paired, so this stays after the
        // render call.
        composer.endReplaceGroup();
    }

    @Override
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        EnumEntries entries = FakeSwiftlyCircularCoreViewState.getEntries();
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (FakeSwiftlyCircularCoreViewState fakeSwiftlyCircularCoreViewState : (AbstractList<FakeSwiftlyCircularCoreViewState>) entries) {
            // The enum constant's name() becomes the preview label, so labels are as unique as the
            // constants.
            arrayList.add(new ViewStateForPreview(fakeSwiftlyCircularCoreViewState.name(), fakeSwiftlyCircularCoreViewState));
        }
        return arrayList;
    }
}
