/*
 * Function with no arguments that returns the editable list view state's serializer each time it
 * is invoked.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyEditableListViewState;

import kotlin.jvm.functions.Function0;

public final class EditableListViewStateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return SwiftlyEditableListViewState.Companion.serializer();
    }
}
