/*
 * Supplies preview data for the item card: every FakeSwiftlyItemCardViewState constant becomes a
 * named ViewStateForPreview, and RenderPreview draws SwiftlyItemCard from the view state that a
 * chosen fake yields.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlyitemcard;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyItemCardViewState;
import com.caltano.platform.ui.componentCore.SwiftlyItemCardViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;

import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeItemCardViewState implements ComposableViewStateFake<SwiftlyItemCardViewState, FakeSwiftlyItemCardViewState> {
   /**
    * The result of viewStateOf is cast to SwiftlyItemCardViewState, so a fake yielding another
    * type fails here; null with the trailing 2 leaves SwiftlyItemCard's second parameter at its
    * Compose default.
    */
   @Override
   public final void RenderPreview(@NotNull ViewStateFake viewStateFake, Composer composer, int changed) {
      // The helper opens a replace group that is closed below
      SwiftlyItemCardKt.SwiftlyItemCard((SwiftlyItemCardViewState) FakeViewStateSupport.viewStateOf(viewStateFake, "fakeViewState", composer, -159741746), null, composer, 0, 2);
      // Must pair with the group begun by viewStateOf, or the composer's group nesting breaks.
      composer.endReplaceGroup();
   }

   @Override
   @NotNull
   public final ArrayList getAllViewStateFakes() {
      EnumEntries entries = FakeSwiftlyItemCardViewState.getEntries();
      // EnumEntries is a collection, so the capacity equals the constant count, for example 3 for
      // three constants; the fallback 10 applies only to other iterables.
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
      for (FakeSwiftlyItemCardViewState state : (AbstractList<FakeSwiftlyItemCardViewState>) entries) {
         // Entries keep enum declaration order and are labelled by constant name, so an enum with
         // no constants gives an empty list.
         list.add(new ViewStateForPreview(state.name(), state));
      }
      return list;
   }
}
