/*
 * Preview adapter for the fitted image: getAllViewStateFakes lists each
 * FakeSwiftlyFittedImageViewState entry under its name, and RenderPreview draws one through
 * SwiftlyFittedImage.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyfittedimage;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyFittedImageViewState;
import com.caltano.platform.ui.componentCore.SwiftlyFittedImageViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;

import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeFittedImageViewState implements ComposableViewStateFake<SwiftlyFittedImageViewState, FakeSwiftlyFittedImageViewState> {
    @Override
    public final void RenderPreview(@NotNull ViewStateFake fakeViewState, Composer composer, int changed) {
        // Unlike the sibling fakes, this call passes a literal third argument, and the changed
        // word is 384 rather than 0; the 2 mask still defaults the null second argument, and the
        // cast fails if viewStateOf returns another type.
        SwiftlyFittedImageKt.SwiftlyFittedImage((SwiftlyFittedImageViewState) FakeViewStateSupport.viewStateOf(fakeViewState, "fakeViewState", composer, -1271516521), null, 188, composer, 384, 2);
        // Ends a replace group; start and end calls must balance on the composer.
        composer.endReplaceGroup();
    }

    @Override
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        EnumEntries entries = FakeSwiftlyFittedImageViewState.getEntries();
        // Capacity equals the entry count, since EnumEntries is a collection.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (FakeSwiftlyFittedImageViewState fakeSwiftlyFittedImageViewState : (AbstractList<FakeSwiftlyFittedImageViewState>) entries) {
            arrayList.add(new ViewStateForPreview(fakeSwiftlyFittedImageViewState.name(), fakeSwiftlyFittedImageViewState));
        }
        return arrayList;
    }
}
