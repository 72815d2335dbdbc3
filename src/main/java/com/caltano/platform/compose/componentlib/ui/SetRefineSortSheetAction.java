/*
 * Function0 callback that sets the shared sheet state to OpenSheet.SortBy on each invoke and
 * returns Unit; the state object is supplied once and kept in a public final field.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetRefineSortSheetAction implements Function0 {
    public final MutableState sheetState$delegate;

    public SetRefineSortSheetAction(MutableState sheetState$delegate) {
        this.sheetState$delegate = sheetState$delegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.sheetState$delegate.setValue(OpenSheet.SortBy);
        return Unit.INSTANCE;
    }
}
