/*
 * Supplies preview data for the alert: each FakeSwiftlyAlertViewState constant becomes a named
 * ViewStateForPreview. RenderPreview draws SwiftlyAlert from the fake's view state plus two
 * remembered Function0 callbacks built from that state, each kept in its own keyed replace group
 * inside the group opened by viewStateOf.
 */
package com.caltano.platform.componentlibrary.compose.molecule.alert;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyAlertViewState;
import com.caltano.platform.ui.componentCore.SwiftlyAlertViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import app.lanrario.DebugActionRunner;
import app.lanrario.SwiftlyAlertRetryHandler;

import java.util.ArrayList;

import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeAlertViewState implements ComposableViewStateFake<SwiftlyAlertViewState, FakeSwiftlyAlertViewState> {
   @Override
   public final void RenderPreview(@NotNull ViewStateFake viewStateFake, Composer composer, int changed) {
      // The helper opens a replace group that is closed at the end
      SwiftlyAlertViewState state = (SwiftlyAlertViewState) FakeViewStateSupport.viewStateOf(viewStateFake, "fakeViewState", composer, 374408684);
      // Distinct keys for the two groups keep their remembered slots apart; the changedInstance
      // then rememberedValue order must stay fixed because the composer matches slots by position.
      composer.startReplaceGroup(-427016769);
      boolean closeChanged = composer.changedInstance(state);
      Object rememberedClose = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // A new callback is built only when state is a different instance or nothing is stored yet
      // (Empty on a first composition); otherwise the stored one is reused, so SwiftlyAlert
      // receives the same object across recompositions.
      if (closeChanged || rememberedClose == empty) {
         rememberedClose = new DebugActionRunner(state, 0);
         composer.updateRememberedValue(rememberedClose);
      }
      Function0 onCloseClicked = (Function0) rememberedClose;
      composer.endReplaceGroup();
      composer.startReplaceGroup(-427013596);
      boolean openChanged = composer.changedInstance(state);
      Object rememberedOpen = composer.rememberedValue();
      // Follows the same rule as the close callback and reuses the empty marker fetched above.
      if (openChanged || rememberedOpen == empty) {
         rememberedOpen = new SwiftlyAlertRetryHandler(state);
         composer.updateRememberedValue(rememberedOpen);
      }
      Function0 onOpenClicked = (Function0) rememberedOpen;
      composer.endReplaceGroup();
      SwiftlyAlertKt.SwiftlyAlert(state, onCloseClicked, onOpenClicked, composer, 0);
      // Closes the group opened by viewStateOf, so it must come after both inner groups close.
      composer.endReplaceGroup();
   }

   @Override
   @NotNull
   public final ArrayList getAllViewStateFakes() {
      EnumEntries entries = FakeSwiftlyAlertViewState.getEntries();
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
      // Builds one entry per constant in declaration order, named by the constant, with the
      // capacity taken from the entry count.
      for (FakeSwiftlyAlertViewState state : (AbstractList<FakeSwiftlyAlertViewState>) entries) {
         list.add(new ViewStateForPreview(state.name(), state));
      }
      return list;
   }
}
