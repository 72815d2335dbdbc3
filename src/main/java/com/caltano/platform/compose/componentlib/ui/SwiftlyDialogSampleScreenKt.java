/*
 * Builds the dialog sample page and the composable that shows one sample dialog.
 * SwiftlyDialogSampleScreen gives SampleScreen a background modifier, centred horizontal alignment
 * and the content held by SwiftlyDialogSampleContent. ShowSampleDialog turns a SampleDialogType
 * into a SwiftlyDialogViewState and draws it with SwiftlyDialog. Both functions open a restart
 * group, skip their body when Compose reports that nothing changed, and finish by registering a
 * block that the runtime can run to recompose them alone. restartShowSampleDialog and
 * access$ShowSampleDialog call ShowSampleDialog with preset change flags.
 */
package com.caltano.platform.compose.componentlib.ui;

import app.cashback.lambdas.ViewAllSelectEventProvider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.container.swiftlydialog.SwiftlyDialogKt;
import com.caltano.platform.compose.componentlib.Component;
import com.caltano.platform.resources.images.SemanticIcon;
import com.caltano.platform.ui.componentCore.ModalButtonViewState;
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState;

import app.componentlibrary.demo.DialogScreenContent;
import app.compose.dialog.DialogComposeAction;
import app.banner.ui.ComposeHelpers;
import app.loyalty2.CouponsAndRebatesEventSupplier;
import app.loyalty2.CouponsDisplayModeSupplier;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public abstract class SwiftlyDialogSampleScreenKt {
    public static final void SwiftlyDialogSampleScreen(final int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(2014766964);
        // The function takes no arguments apart from the flags. When the caller passes 0 and the
        // composer is in skipping mode, there is nothing new to draw, so the stored group is
        // reused.
        if (i == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen(Component.SwiftlyDialog, SampleScreenKt.accentsPrimarySurfaceBackground(Modifier.Companion, composerImpl, 6), null, Alignment.Companion.getCenterHorizontally(), 0L, SwiftlyDialogSampleContent.INSTANCE.getInstance(), composerImpl, 199686, 20);
        }
        // endRestartGroup gives null when no restart scope was kept. Otherwise a
        // DialogScreenContent built from the same flags is registered, so the runtime can rerun
        // just this screen.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DialogScreenContent(i));
        }
    }

    /**
     * Draws the sample dialog chosen by sampleDialogType, with function0 as the dismiss callback.
     * The int carries Compose change flags: the values 2 and 4 describe sampleDialogType, and 16
     * and 32 describe function0.
     */
    static final void ShowSampleDialog(int i, Composer composer, SampleDialogType sampleDialogType, Function0 function0) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-50379201);
        int i2;
        // (i & 6) == 0 means the caller gave no verdict on sampleDialogType, so the composer
        // compares it itself: 4 marks it changed and 2 marks it unchanged.
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(sampleDialogType) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The 48 bits do the same for function0, which is compared by instance: 32 means changed
        // and 16 unchanged. If the caller already set these bits, as access$ShowSampleDialog does
        // with 48, they are kept as given.
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(function0) ? 32 : 16;
        }
        // Skip when neither argument has changed since the last composition.
        if ((i2 & 19) == 18 && composerImpl.getSkipping()) {
            // Mask 19 covers both "unchanged" bits plus the lowest bit. For example, flags 48 with
            // an unchanged type give i2 = 50, and 50 & 19 = 18, so the body is skipped. A changed
            // type gives 52, and 52 & 19 = 16, so the dialog is rebuilt.
            composerImpl.skipToGroupEnd();
        } else {
            // Branches on the enum position. Each branch opens its own replace group with a
            // distinct key, so switching the dialog kind does not reuse slots laid out by another
            // branch.
            int ordinal = sampleDialogType.ordinal();
            // Position 0 draws nothing; only an empty replace group is recorded.
            if (ordinal == 0) {
                composerImpl.startReplaceGroup(1435245537);
                composerImpl.endReplaceGroup();
            } else if (ordinal == 1) {
                composerImpl.startReplaceGroup(1435311784);
                ModalButtonViewState.Companion.getClass();
                // Plain dialog without an icon. Both default buttons (Action 2 and Action 1) and
                // the dismiss callback all run function0.
                SwiftlyDialogKt.SwiftlyDialog(null, new SwiftlyDialogViewState.ModalNoIcon("", "Basic dialog title", "A dialog is a type of modal window that appears in front of app content to provide critical information, or prompt for a decision to be made.", ModalButtonViewState.Companion.defaultButtons("Action 2", "Action 1", function0, function0), function0), composerImpl, 0, 1);
                composerImpl.endReplaceGroup();
            } else if (ordinal == 2) {
                composerImpl.startReplaceGroup(1436124170);
                SemanticIcon semanticIcon = SemanticIcon.Aisle;
                ModalButtonViewState.Companion.getClass();
                // Same text and buttons as the plain dialog, in the horizontal layout with the
                // Aisle icon.
                SwiftlyDialogKt.SwiftlyDialog(null, new SwiftlyDialogViewState.ModalWithIconHorizontal(semanticIcon, "", "Dialog with hero icon", "A dialog is a type of modal window that appears in front of app content to provide critical information, or prompt for a decision to be made.", ModalButtonViewState.Companion.defaultButtons("Action 2", "Action 1", function0, function0), function0), composerImpl, 0, 1);
                composerImpl.endReplaceGroup();
            } else if (ordinal != 3) {
                // An ordinal outside 0 to 3 goes to ComposeHelpers.noWhenBranchMatched, and its
                // result is thrown.
                throw ComposeHelpers.noWhenBranchMatched(composerImpl, 2124509406);
            } else {
                composerImpl.startReplaceGroup(1437002152);
                SemanticIcon semanticIcon2 = SemanticIcon.Aisle;
                composerImpl.startReplaceGroup(2124582625);
                // On first composition the slot holds Composer.Empty, so a
                // ViewAllSelectEventProvider is created and stored. Later recompositions get the
                // same instance back, which keeps the button callback stable.
                Object rememberedValue = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (rememberedValue == empty) {
                    rememberedValue = new ViewAllSelectEventProvider(1);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function0 function02 = (Function0) rememberedValue;
                composerImpl.endReplaceGroup();
                ModalButtonViewState.Companion.getClass();
                // In this branch each button gets its own remembered callback instead of
                // function0; only dismissal still runs function0.
                ModalButtonViewState modalButtonViewState = new ModalButtonViewState("", "Action 1", function02, null);
                composerImpl.startReplaceGroup(2124588161);
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (rememberedValue2 == empty) {
                    rememberedValue2 = new CouponsAndRebatesEventSupplier(1);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                Function0 function03 = (Function0) rememberedValue2;
                composerImpl.endReplaceGroup();
                ModalButtonViewState modalButtonViewState2 = new ModalButtonViewState("", "Action 2", function03, null);
                composerImpl.startReplaceGroup(2124593697);
                Object rememberedValue3 = composerImpl.rememberedValue();
                if (rememberedValue3 == empty) {
                    rememberedValue3 = new CouponsDisplayModeSupplier(1);
                    composerImpl.updateRememberedValue(rememberedValue3);
                }
                Function0 function04 = (Function0) rememberedValue3;
                composerImpl.endReplaceGroup();
                // Three buttons in the order Action 1, Action 2, Action 3, shown in the vertical
                // icon layout.
                ModalButtonViewState[] modalButtonViewStateArr = {modalButtonViewState, modalButtonViewState2, new ModalButtonViewState("", "Action 3", function04, null)};
                SwiftlyDialogKt.SwiftlyDialog(null, new SwiftlyDialogViewState.ModalWithIconVertical(semanticIcon2, "", "Dialog with hero icon", "A dialog is a type of modal window that appears in front of app content to provide critical information, or prompt for a decision to be made.", CollectionsKt.listOf(modalButtonViewStateArr), function0), composerImpl, 0, 1);
                composerImpl.endReplaceGroup();
            }
        }
        // When a restart scope exists, a DialogComposeAction holding the same type, flags and
        // callback is registered, so the runtime can rerun this dialog by itself.
        ScopeUpdateScope end = composerImpl.endRestartGroup();
        if (end != null) {
            end.updateScope(new DialogComposeAction(sampleDialogType, i, 1, function0));
        }
    }

    /**
     * Restart entry point. It sets the lowest flag bit, which falls inside the skip mask 19,
     * passes the result through updateChangedFlags, reruns ShowSampleDialog and returns Unit.
     */
    public static Unit restartShowSampleDialog(int i, Composer composer, SampleDialogType sampleDialogType, Function0 function0) {
        ShowSampleDialog(RecomposeScopeImplKt.updateChangedFlags(i | 1), composer, sampleDialogType, function0);
        return Unit.INSTANCE;
    }

    /**
     * Passes 48, so function0 counts as already compared and is not checked again, while the
     * composer still compares sampleDialogType.
     */
    public static final void access$ShowSampleDialog(SampleDialogType sampleDialogType, Function0 function0, Composer composerImpl) {
        ShowSampleDialog(48, composerImpl, sampleDialogType, function0);
    }
}
