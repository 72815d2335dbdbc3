package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import g4.CircularCorePreviewComposable;

import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButtonKt;
import com.caltano.platform.compose.componentlib.Component;
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent;
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight;
import com.caltano.platform.ui.componentCore.SwiftlyButtonState;
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle;
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public abstract class SwiftlyShareSheetSampleScreenKt {
    
    /**
     * Sample screen for the share sheet, drawn on the theme's accent surface. It has no
     * parameters, so any non-zero i (the force bit) makes the body run even when the composer
     * could skip.
     */
    public static final void SwiftlyShareSheetSampleScreen(final int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1825065988);
        if (i != 0 || !composerImpl.getSkipping()) {
            // Reading the theme composition local here means a theme change recomposes this
            // screen.
            Modifier modifier = SampleScreenKt.accentsPrimarySurfaceBackground(Modifier.Companion, composerImpl, 6);
            // 20 = 4 + 16 lets parameters 2 and 4 take their defaults. 199686 = 6 + 3072 + 196608
            // marks the component, the alignment and the content lambda as static. The modifier is
            // left unmarked because it depends on the color read above.
            SampleScreenKt.SampleScreen(Component.SwiftlyShareSheet, modifier, null, Alignment.Companion.getCenterHorizontally(), 0L, SwiftlyShareSheetSampleScreenComposables.screenContent, composerImpl, 199686, 20);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeImpl = composerImpl.endRestartGroup();
        if (recomposeScopeImpl != null) {
            recomposeScopeImpl.updateScope(new CircularCorePreviewComposable(i, 1));
        }
    }

    /**
     * Full-width, tall, primary button showing text that runs onClick on click. In the flags, text
     * sits in bits 1–3 (2 unchanged, 4 changed) and onClick in bits 4–6 (16 unchanged, 32
     * changed).
     */
    static final void ShareSheetButton(final int changed, Composer composer, final String text, final Function0<Unit> onClick) {
        Composer composerImpl;
        Composer composerImpl2 = composer;
        composerImpl2.startRestartGroup(-735375127);
        int dirty = (changed & 6) == 0 ? changed | (composerImpl2.changed(text) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            dirty |= composerImpl2.changedInstance(onClick) ? 32 : 16;
        }
        // 19 keeps the force bit plus the low bit of each parameter. Only 2 + 16 = 18 (both
        // unchanged, not forced) may skip. A new text gives 4 + 16 = 20, and 20 & 19 = 16, so the
        // button is redrawn.
        if ((dirty & 19) != 18 || !composerImpl2.getSkipping()) {
            // Shifting left by 3 moves onClick's bits into the third argument's slot (896 = bits
            // 7–9). 48 marks the modifier static. text's bits are not passed on because the view
            // state is rebuilt on every run.
            SwiftlyButtonKt.SwiftlyButton(new SwiftlyButtonViewState("", new SwiftlyButtonContent.Text(text), SwiftlyButtonStyle.Primary, SwiftlyButtonState.Active, SwiftlyButtonHeight.Tall, SwiftlyButtonWidth.Fill, true, null), SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), onClick, composerImpl2, dirty << 3 & 896 | 48, 0);
            composerImpl = composerImpl2;
        } else {
            composerImpl2.skipToGroupEnd();
            composerImpl = composerImpl2;
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((restartComposer, restartChanged) -> restartShareSheetButton(changed, restartComposer, text, onClick));
        }
    }

    public static Unit restartShareSheetButton(int changed, Composer composer, String text, Function0<Unit> onClick) {
        // Setting bit 0 means (dirty & 19) can never equal 18, so a restart always redraws.
        ShareSheetButton(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, text, onClick);
        return Unit.INSTANCE;
    }

    public static final void StaticShareSheetButton(String text, Function0<Unit> onClick, Composer composerImpl) {
        // 54 = 6 + 48 marks both arguments static, so changed() is never called and skipping is
        // left to the composer.
        ShareSheetButton(54, composerImpl, text, onClick);
    }
}
