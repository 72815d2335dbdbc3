/*
 * Supplies preview data for the section: each FakeSwiftlySectionViewState constant becomes a named
 * ViewStateForPreview, and RenderPreview draws SwiftlySection from the view state that the chosen
 * fake yields.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlysection;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlySectionViewState;
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;

import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeSectionViewState implements ComposableViewStateFake<SwiftlySectionViewState, FakeSwiftlySectionViewState> {
   /**
    * The cast to SwiftlySectionViewState fails if the fake yields another type; null with the
    * trailing 2 leaves SwiftlySection's second parameter at its Compose default.
    */
   @Override
   public final void RenderPreview(@NotNull ViewStateFake viewStateFake, Composer composer, int changed) {
      // The helper opens a replace group that is closed below
      SwiftlySectionKt.SwiftlySection((SwiftlySectionViewState) FakeViewStateSupport.viewStateOf(viewStateFake, "fakeViewState", composer, -36599716), null, composer, 0, 2);
      // Must pair with the group begun by viewStateOf, or the composer's group nesting breaks.
      composer.endReplaceGroup();
   }

   @Override
   @NotNull
   public final ArrayList getAllViewStateFakes() {
      EnumEntries entries = FakeSwiftlySectionViewState.getEntries();
      // Capacity equals the constant count because EnumEntries is a collection; the fallback 10 is
      // used only for other iterables.
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
      for (FakeSwiftlySectionViewState state : (AbstractList<FakeSwiftlySectionViewState>) entries) {
         // Entries follow enum declaration order and are labelled by constant name; an enum with
         // no constants yields an empty list.
         list.add(new ViewStateForPreview(state.name(), state));
      }
      return list;
   }
}
