/*
 * Draws the LanraRio component inside the bottom sheet. Each invocation passes the captured view
 * state's LanraRio state to SwiftlyLanraRio with the default modifier. When the change flags show
 * nothing new and the composer can skip, the call is skipped and the previous output is kept.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyrefinemenu.SwiftlyLanraRioKt;
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class SwiftlyLanraRioSampleSheetContent implements Function2 {
    public final LanraRioDemoViewState lanraRioDemoViewState;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        Composer composerImpl;
        if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SwiftlyLanraRioKt.SwiftlyLanraRio(lanraRioDemoViewState.getLanraRioState(), null, composer, 0, 2);
        }
        return Unit.INSTANCE;
    }

    public SwiftlyLanraRioSampleSheetContent(LanraRioDemoViewState lanraRioDemoViewState) {
        this.lanraRioDemoViewState = lanraRioDemoViewState;
    }
}
