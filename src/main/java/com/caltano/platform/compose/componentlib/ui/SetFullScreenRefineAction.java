/*
 * Function0 callback that stores OpenSheet.FullScreenRefine in the MutableState given to its
 * constructor each time it is invoked, then returns Unit, so repeated calls write the same value
 * again.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFullScreenRefineAction implements Function0 {
    public final MutableState sheetState$delegate;

    public SetFullScreenRefineAction(MutableState sheetState$delegate) {
        this.sheetState$delegate = sheetState$delegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.sheetState$delegate.setValue(OpenSheet.FullScreenRefine);
        return Unit.INSTANCE;
    }
}
