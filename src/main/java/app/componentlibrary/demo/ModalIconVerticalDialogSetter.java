/*
 * Callback that sets a caller-owned dialog state to the vertical icon modal type, and returns Unit
 * as every Kotlin no-argument function must.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.compose.componentlib.ui.SampleDialogType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModalIconVerticalDialogSetter implements Function0 {
    public final MutableState<SampleDialogType> dialogState;

    public ModalIconVerticalDialogSetter(MutableState mutableState) {
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke() {
        SampleDialogType type = SampleDialogType.ModalIconVertical;
        // Every call writes the same constant, whatever value the state held before.
        this.dialogState.setValue(type);
        return Unit.INSTANCE;
    }
}
