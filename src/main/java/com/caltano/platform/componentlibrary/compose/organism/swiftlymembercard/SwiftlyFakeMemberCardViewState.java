/*
 * Feeds the preview tooling the fake states of the member card: getAllViewStateFakes lists each
 * FakeSwiftlyMemberCardViewState constant as a labelled preview, and RenderPreview draws
 * SwiftlyMemberCard for the chosen fake.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlymembercard;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyMemberCardViewState;
import com.caltano.platform.ui.componentCore.SwiftlyMemberCardViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeMemberCardViewState implements ComposableViewStateFake<SwiftlyMemberCardViewState, FakeSwiftlyMemberCardViewState> {
    @Override
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        // Entries arrive in declaration order, and each becomes one preview labelled with its
        // name(). An enum with no constants gives an empty list.
        EnumEntries enumEntries = FakeSwiftlyMemberCardViewState.getEntries();
        // EnumEntries is a Collection, so capacity is its exact size; the 10 applies only to other
        // iterables.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(enumEntries, 10));
        Iterator it = enumEntries.iterator();
        while (it.hasNext()) {
            FakeSwiftlyMemberCardViewState fakeSwiftlyMemberCardViewState = (FakeSwiftlyMemberCardViewState) it.next();
            arrayList.add(new ViewStateForPreview(fakeSwiftlyMemberCardViewState.name(), fakeSwiftlyMemberCardViewState));
        }
        return arrayList;
    }

    @Override
    public final void RenderPreview(@NotNull ViewStateFake viewStateFake, Composer composerImpl, int changed) {
        // The cast throws ClassCastException on a fake of another type. The final 2 marks the
        // second argument as defaulted, so the null passed there is replaced by its default.
        SwiftlyMemberCardKt.SwiftlyMemberCard((SwiftlyMemberCardViewState) FakeViewStateSupport.viewStateOf(viewStateFake, "fakeViewState", composerImpl, -1986890578), null, composerImpl, 0, 2);
        // No replace group is started in this method, so this closes one already open on the
        // composer.
        composerImpl.endReplaceGroup();
    }
}
