/*
 * Preview adapter for the old circular core: getAllViewStateFakes names each
 * FakeOldSwiftlyCircularCoreViewState entry for listing, and RenderPreview draws the selected fake
 * through OldSwiftlyCircularCore.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeOldSwiftlyCircularCoreViewState;
import com.caltano.platform.ui.componentCore.OldSwiftlyCircularCoreViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;

import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class OldSwiftlyFakeCircularCoreViewState implements ComposableViewStateFake<OldSwiftlyCircularCoreViewState, FakeOldSwiftlyCircularCoreViewState> {
    @Override
    public final void RenderPreview(@NotNull ViewStateFake fakeViewState, Composer composer, int changed) {
        // The viewStateOf result is cast to OldSwiftlyCircularCoreViewState, so a result of
        // another type fails here; the trailing 2 is Kotlin's defaults mask, marking the null
        // second argument as defaulted.
        OldSwiftlyCircularCoreKt.OldSwiftlyCircularCore((OldSwiftlyCircularCoreViewState) FakeViewStateSupport.viewStateOf(fakeViewState, "fakeViewState", composer, 1596766586), null, composer, 0, 2);
        // Closes a replace group; start and end calls must balance, so keep it after the render.
        composer.endReplaceGroup();
    }

    @Override
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        EnumEntries entries = FakeOldSwiftlyCircularCoreViewState.getEntries();
        // EnumEntries is a collection, so capacity is the entry count; an empty enum gives an
        // empty list.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (FakeOldSwiftlyCircularCoreViewState fakeOldSwiftlyCircularCoreViewState : (AbstractList<FakeOldSwiftlyCircularCoreViewState>) entries) {
            arrayList.add(new ViewStateForPreview(fakeOldSwiftlyCircularCoreViewState.name(), fakeOldSwiftlyCircularCoreViewState));
        }
        return arrayList;
    }
}
