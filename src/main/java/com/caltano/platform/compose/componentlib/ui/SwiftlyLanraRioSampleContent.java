/*
 * Renders the body of the LanraRio sample: three full-width primary buttons, each preceded by a
 * spacer and wired to a view model action, and a modal bottom sheet titled "Refine" that is
 * composed only while the view state's show flag is set. The screen function builds an instance
 * from the resolved view model and the latest state snapshot. Callbacks and sheet state sit in the
 * composer's remember slots, so they survive recomposition. One dismiss callback is shared by all
 * three button actions and by the sheet.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButtonKt;
import com.caltano.platform.componentlibrary.compose.container.swiftlybottomsheet.SwiftlyBottomSheetKt;
import com.caltano.platform.feature.componentlibrary.presentation.LanraRioDemoViewModelAndroid;
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoViewState;
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState;
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent;
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight;
import com.caltano.platform.ui.componentCore.SwiftlyButtonState;
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle;
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth;
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonType;
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonViewState;

import app.delivery.lambdas.ViewModelEventAction;
import app.componentlibrary.demo.LanraRioShowAction;
import app.componentlibrary.demo.LanraRioShowAlternateAction;
import app.lanrario.LanraRioSampleAction;
import app.storelocator.ReverseGeocodingKoinModuleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Invoked by Compose with the composer and the change flags; its output goes into the composer, so
 * it returns Unit.
 */
final class SwiftlyLanraRioSampleContent implements Function2 {
    public final LanraRioDemoViewModelAndroid lanraRioDemoViewModel;
    public final LanraRioDemoViewState lanraRioDemoViewState;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        Composer skippingComposer;
        // When the low two bits equal 2 and the composer is able to skip, nothing has changed
        // since the last pass, so the body is skipped and the previous output is kept.
        if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            Composer composerImpl = composer;
            // Each start/end replace-group pair brackets one remembered value so its slot keeps a
            // stable position; dropping either half would unbalance the composer.
            composerImpl.startReplaceGroup(-1179221703);
            Object objRememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objRememberedValue == empty) {
                objRememberedValue = ReverseGeocodingKoinModuleKt.getAcceptAnySheetValue();
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            Function1 confirmValueChange = (Function1) objRememberedValue;
            composerImpl.endReplaceGroup();
            // Passing true makes the Material3 sheet skip its partially expanded position. The
            // state is remembered even while no sheet is shown, so it is kept between openings.
            SheetState sheetStateRememberModalBottomSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, confirmValueChange, composerImpl, 54, 0);
            composerImpl.startReplaceGroup(-1179220002);
            Object objRememberedValue2 = composerImpl.rememberedValue();
            LanraRioDemoViewModelAndroid lanraRioDemoViewModel = this.lanraRioDemoViewModel;
            // Built only on first composition and never rekeyed, so later passes reuse that first
            // instance; it is handed to every button action and to the sheet.
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new ViewModelEventAction(lanraRioDemoViewModel, 1);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            Function0 function0 = (Function0) objRememberedValue2;
            composerImpl.endReplaceGroup();
            SpacerKt.Spacer(SampleScreenKt.itemSpacingPadding(Modifier.Companion), composerImpl, 0);
            // The three button states differ only in label: each uses Primary style, Active state,
            // Tall height and Fill width.
            SwiftlyButtonViewState swiftlyButtonViewState = new SwiftlyButtonViewState("", new SwiftlyButtonContent.Text("Show Complete Refine Menu"), SwiftlyButtonStyle.Primary, SwiftlyButtonState.Active, SwiftlyButtonHeight.Tall, SwiftlyButtonWidth.Fill, true, null);
            composerImpl.startReplaceGroup(-1179199113);
            boolean changedInstance = composerImpl.changedInstance(lanraRioDemoViewModel);
            Object objRememberedValue3 = composerImpl.rememberedValue();
            // Rebuilt whenever changedInstance sees a different view model instance, so the button
            // does not keep calling an older one.
            if (changedInstance || objRememberedValue3 == empty) {
                objRememberedValue3 = new LanraRioShowAction(lanraRioDemoViewModel, function0);
                composerImpl.updateRememberedValue(objRememberedValue3);
            }
            Function0 function02 = (Function0) objRememberedValue3;
            composerImpl.endReplaceGroup();
            // The default mask 2 leaves the modifier at its default value, hence the null in its
            // place.
            SwiftlyButtonKt.SwiftlyButton(swiftlyButtonViewState, null, function02, composerImpl, 0, 2);
            SpacerKt.Spacer(SampleScreenKt.itemSpacingPadding(Modifier.Companion), composerImpl, 0);
            SwiftlyButtonViewState swiftlyButtonViewState2 = new SwiftlyButtonViewState("", new SwiftlyButtonContent.Text("Show Single Choice and Filter Options Refine Menu"), SwiftlyButtonStyle.Primary, SwiftlyButtonState.Active, SwiftlyButtonHeight.Tall, SwiftlyButtonWidth.Fill, true, null);
            composerImpl.startReplaceGroup(-1179057203);
            // Same keyed rebuild as the first button, here wrapping the alternate show action.
            boolean changedInstance2 = composerImpl.changedInstance(lanraRioDemoViewModel);
            Object objRememberedValue4 = composerImpl.rememberedValue();
            if (changedInstance2 || objRememberedValue4 == empty) {
                objRememberedValue4 = new LanraRioShowAlternateAction(lanraRioDemoViewModel, function0);
                composerImpl.updateRememberedValue(objRememberedValue4);
            }
            Function0 function03 = (Function0) objRememberedValue4;
            composerImpl.endReplaceGroup();
            SwiftlyButtonKt.SwiftlyButton(swiftlyButtonViewState2, null, function03, composerImpl, 0, 2);
            SpacerKt.Spacer(SampleScreenKt.itemSpacingPadding(Modifier.Companion), composerImpl, 0);
            SwiftlyButtonViewState swiftlyButtonViewState3 = new SwiftlyButtonViewState("", new SwiftlyButtonContent.Text("Show Sort Options Refine Menu"), SwiftlyButtonStyle.Primary, SwiftlyButtonState.Active, SwiftlyButtonHeight.Tall, SwiftlyButtonWidth.Fill, true, null);
            composerImpl.startReplaceGroup(-1178944733);
            boolean changedInstance3 = composerImpl.changedInstance(lanraRioDemoViewModel);
            Object objRememberedValue5 = composerImpl.rememberedValue();
            if (changedInstance3 || objRememberedValue5 == empty) {
                objRememberedValue5 = new LanraRioSampleAction(lanraRioDemoViewModel, function0, 1);
                composerImpl.updateRememberedValue(objRememberedValue5);
            }
            Function0 function04 = (Function0) objRememberedValue5;
            composerImpl.endReplaceGroup();
            SwiftlyButtonKt.SwiftlyButton(swiftlyButtonViewState3, null, function04, composerImpl, 0, 2);
            LanraRioDemoViewState lanraRioDemoViewState = this.lanraRioDemoViewState;
            // The sheet is part of composition only while this flag is true; when it turns false,
            // the sheet is removed entirely.
            if (lanraRioDemoViewState.getShowLanraRio()) {
                // The close button and the dismiss handler both receive the shared dismiss
                // callback. The content lambda is remembered under its own key and captures this
                // state snapshot.
                SwiftlyBottomSheetKt.SwiftlyBottomSheet(new SwiftlyBottomSheetViewState("4", "Refine", new SwiftlyCloseButtonViewState("", SwiftlyCloseButtonType.OnLight.INSTANCE, function0), function0, null), null, sheetStateRememberModalBottomSheetState, 0L, 0.0F, 0.0F, (Function2) ComposableLambdaKt.rememberComposableLambda(-1163556734, true, new SwiftlyLanraRioSampleSheetContent(lanraRioDemoViewState), composerImpl, 54), composerImpl, 1572864, 58);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Both values are stored as given and read on every invocation.
     */
    public SwiftlyLanraRioSampleContent(LanraRioDemoViewModelAndroid lanraRioDemoViewModel, LanraRioDemoViewState lanraRioDemoViewState) {
        this.lanraRioDemoViewModel = lanraRioDemoViewModel;
        this.lanraRioDemoViewState = lanraRioDemoViewState;
    }
}
