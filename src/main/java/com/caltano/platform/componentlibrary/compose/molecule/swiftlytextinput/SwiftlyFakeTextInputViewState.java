/*
 * Connects the text input's fake view states to the preview system. getAllViewStateFakes lists
 * every FakeSwiftlyTextInputViewState entry by name. RenderPreview unwraps one through viewStateOf
 * and draws SwiftlyTextInput with it. Unlike the stepper and store-hours adapters, it also
 * remembers a value-change callback in a nested replace group, so the callback is built once and
 * reused on recomposition.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput;

import app.ui.image.FakeViewStateSupport;

import androidx.compose.runtime.Composer;

import app.ui.input.SwitchLambda;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;
import com.caltano.platform.ui.componentCore.FakeSwiftlyTextInputViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyFakeTextInputViewState implements ComposableViewStateFake<SwiftlyTextInputViewState, FakeSwiftlyTextInputViewState> {
    @Override
    public final void RenderPreview(@NotNull ViewStateFake fakeViewState, Composer composer, int changed) {
        // Checks the fake view state and opens the replace group closed at the end
        SwiftlyTextInputViewState state = (SwiftlyTextInputViewState) FakeViewStateSupport.viewStateOf(
                fakeViewState, "fakeViewState", composer, 1743129703);
        // This nested group holds only the remembered callback and opens inside the group that
        // viewStateOf started.
        composer.startReplaceGroup(-643810859);
        Object rememberedValue = composer.rememberedValue();
        // On first composition the slot holds Composer.Empty, so a SwitchLambda is built and
        // stored; later recompositions read back that same instance.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new SwitchLambda(0);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 onValueChange = (Function1) rememberedValue;
        // Closing the group before the component call keeps the remembered slot apart from the
        // slots that SwiftlyTextInput uses.
        composer.endReplaceGroup();
        SwiftlyTextInputKt.SwiftlyTextInput(state, null, onValueChange, null, null, composer, 384, 26);
        // This closes the outer group from viewStateOf. It must come after the inner
        // callback group is closed.
        composer.endReplaceGroup();
    }

    @Override
    @NotNull
    public final ArrayList getAllViewStateFakes() {
        EnumEntries<FakeSwiftlyTextInputViewState> entries = FakeSwiftlyTextInputViewState.getEntries();
        // The list is sized to the entry count; an empty enum gives an empty list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (FakeSwiftlyTextInputViewState fakeSwiftlyTextInputViewState : entries) {
            arrayList.add(new ViewStateForPreview(fakeSwiftlyTextInputViewState.name(), fakeSwiftlyTextInputViewState));
        }
        return arrayList;
    }
}
