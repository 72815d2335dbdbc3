/*
 * Callback that moves the held sheet state to OpenSheet.RefineBrandRow whenever invoke runs,
 * overwriting whatever sheet value the state held before.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetRefineByBrandSheetAction implements Function0 {
    public final MutableState sheetState$delegate;

    public SetRefineByBrandSheetAction(MutableState sheetState$delegate) {
        this.sheetState$delegate = sheetState$delegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unit.INSTANCE is returned because invoke must yield an Object to satisfy Function0.
        this.sheetState$delegate.setValue(OpenSheet.RefineBrandRow);
        return Unit.INSTANCE;
    }
}
