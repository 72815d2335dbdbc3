/*
 * Supplies the headline previews, but unlike the sibling fakes it leaves out the ViewAll constant.
 * getAllViewStateFakes first filters the enum entries and then wraps each remaining constant in a
 * ViewStateForPreview labelled with its name. RenderPreview draws SwiftlyHeadline from a single
 * fake. The two methods share no state.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyHeadlineViewState;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeHeadlineViewState implements ComposableViewStateFake<SwiftlyHeadlineViewState, FakeSwiftlyHeadlineViewState> {
    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        EnumEntries<FakeSwiftlyHeadlineViewState> enumEntries = FakeSwiftlyHeadlineViewState.getEntries();
        // The filtered list is built without a preset capacity, because its final size is not
        // known until ViewAll has been removed.
        ArrayList arrayList = new ArrayList();
        Iterator<FakeSwiftlyHeadlineViewState> it = enumEntries.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Equality is checked by identity against the one ViewAll constant. For example, an
            // enum holding three constants, one of them ViewAll, yields two previews in their
            // original order.
            if (((FakeSwiftlyHeadlineViewState) next) != FakeSwiftlyHeadlineViewState.ViewAll) {
                arrayList.add(next);
            }
        }
        // This list is sized to the filtered count, for example two rather than three, because
        // collectionSizeOrDefault reads the collection's size.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            FakeSwiftlyHeadlineViewState fakeSwiftlyHeadlineViewState = (FakeSwiftlyHeadlineViewState) it2.next();
            arrayList2.add(new ViewStateForPreview(fakeSwiftlyHeadlineViewState.name(), fakeSwiftlyHeadlineViewState));
        }
        return arrayList2;
    }

    @Override // com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
    public final void RenderPreview(@NotNull ViewStateFake viewStateFake, Composer composer, int changed) {
        // A fake that does not convert to a SwiftlyHeadlineViewState fails this cast with a
        // ClassCastException, and that includes ViewAll if it is passed in directly.
        SwiftlyHeadlineKt.SwiftlyHeadline((SwiftlyHeadlineViewState) FakeViewStateSupport.viewStateOf(viewStateFake, "fakeViewState", composer, -2030418288), null, composer, 0, 2);
        // Ends the replace group that must be open here, keeping Compose's group starts and ends
        // balanced.
        composer.endReplaceGroup();
    }
}
