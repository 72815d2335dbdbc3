/*
 * Preview adapter for the cashback history row: getAllViewStateFakes turns each
 * FakeSwiftlyCashbackHistoryRowViewState enum entry into a named preview item, and RenderPreview
 * draws one chosen fake through SwiftlyCashbackHistoryRow.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycashbackhistoryrow;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyCashbackHistoryRowViewState;
import com.caltano.platform.ui.componentCore.SwiftlyCashbackHistoryRowViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;

import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeCashbackHistoryRowViewState implements ComposableViewStateFake<SwiftlyCashbackHistoryRowViewState, FakeSwiftlyCashbackHistoryRowViewState> {
    @Override
    public final void RenderPreview(@NotNull ViewStateFake fakeViewState, Composer composer, int changed) {
        // The viewStateOf result is cast to SwiftlyCashbackHistoryRowViewState, so any other type
        // throws ClassCastException here; the trailing 2 is Kotlin's defaults mask, flagging the
        // second argument (passed as null) to take its default.
        SwiftlyCashbackHistoryRowKt.SwiftlyCashbackHistoryRow((SwiftlyCashbackHistoryRowViewState) FakeViewStateSupport.viewStateOf(fakeViewState, "fakeViewState", composer, -1211518472), null, composer, 0, 2);
        // Closes a replace group; Compose needs group starts and ends balanced, so this must stay
        // after the render call.
        composer.endReplaceGroup();
    }

    @Override
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        EnumEntries entries = FakeSwiftlyCashbackHistoryRowViewState.getEntries();
        // Capacity is the enum's entry count, because collectionSizeOrDefault falls back to 10
        // only for non-collections.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (FakeSwiftlyCashbackHistoryRowViewState fakeSwiftlyCashbackHistoryRowViewState : (AbstractList<FakeSwiftlyCashbackHistoryRowViewState>) entries) {
            arrayList.add(new ViewStateForPreview(fakeSwiftlyCashbackHistoryRowViewState.name(), fakeSwiftlyCashbackHistoryRowViewState));
        }
        return arrayList;
    }
}
