/*
 * Supplies preview data for the decorator: each FakeSwiftlyDecoratorViewState constant becomes a
 * named ViewStateForPreview, and RenderPreview draws SwiftlyDecorator from the view state that the
 * chosen fake yields.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlydecorator;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyDecoratorViewState;
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;

import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeDecoratorViewState implements ComposableViewStateFake<SwiftlyDecoratorViewState, FakeSwiftlyDecoratorViewState> {
   /**
    * The cast to SwiftlyDecoratorViewState fails if the fake yields another type; null with the
    * trailing 2 leaves SwiftlyDecorator's second parameter at its Compose default.
    */
   @Override
   public final void RenderPreview(@NotNull ViewStateFake viewStateFake, Composer composer, int changed) {
      // The helper opens a replace group that is closed below
      SwiftlyDecoratorKt.SwiftlyDecorator((SwiftlyDecoratorViewState) FakeViewStateSupport.viewStateOf(viewStateFake, "fakeViewState", composer, -394178779), null, composer, 0, 2);
      // Must pair with the group begun by viewStateOf, or the composer's group nesting breaks.
      composer.endReplaceGroup();
   }

   @Override
   @NotNull
   public final ArrayList getAllViewStateFakes() {
      EnumEntries entries = FakeSwiftlyDecoratorViewState.getEntries();
      // Capacity equals the number of constants because EnumEntries is a collection, for example 4
      // for four constants; the 10 is used only for other iterables.
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
      for (FakeSwiftlyDecoratorViewState state : (AbstractList<FakeSwiftlyDecoratorViewState>) entries) {
         // Entries keep enum declaration order and are labelled by constant name; an enum with no
         // constants gives an empty list.
         list.add(new ViewStateForPreview(state.name(), state));
      }
      return list;
   }
}
