/*
 * Binds FakeSwiftlyMelroZoViewState to the preview tooling: getAllViewStateFakes hands out the
 * fakes as labelled previews, and RenderPreview casts the chosen fake's state to
 * SwiftlyMelroZoViewState and draws SwiftlyMelroZo with it on the given composer.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlymembersheet;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyMelroZoViewState;
import com.caltano.platform.ui.componentCore.SwiftlyMelroZoViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * One preview per FakeSwiftlyMelroZoViewState constant, in declaration order, each labelled
 * with the constant's name.
 */
public final class SwiftlyFakeMelroZoViewState implements ComposableViewStateFake<SwiftlyMelroZoViewState, FakeSwiftlyMelroZoViewState> {
    @Override
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        // An enum with no constants gives an empty list, so nothing is previewed.
        EnumEntries enumEntries = FakeSwiftlyMelroZoViewState.getEntries();
        // EnumEntries is a Collection, so capacity is its exact size; the 10 applies only to other
        // iterables.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(enumEntries, 10));
        Iterator it = enumEntries.iterator();
        while (it.hasNext()) {
            FakeSwiftlyMelroZoViewState fakeSwiftlyMelroZoViewState = (FakeSwiftlyMelroZoViewState) it.next();
            // Because the label comes from name(), renaming a constant renames its preview.
            arrayList.add(new ViewStateForPreview(fakeSwiftlyMelroZoViewState.name(), fakeSwiftlyMelroZoViewState));
        }
        return arrayList;
    }

    @Override
    public final void RenderPreview(@NotNull ViewStateFake viewStateFake, Composer composerImpl, int changed) {
        // The cast throws ClassCastException on a fake of another type. The final 2 marks the
        // second argument as defaulted, so the null passed there is replaced by its default.
        SwiftlyMelroZoKt.SwiftlyMelroZo((SwiftlyMelroZoViewState) FakeViewStateSupport.viewStateOf(viewStateFake, "fakeViewState", composerImpl, -1581778717), null, composerImpl, 0, 2);
        // No replace group is started in this method, so this closes one already open on the
        // composer.
        composerImpl.endReplaceGroup();
    }
}
