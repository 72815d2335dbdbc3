/*
 * Reports a tap on one selection row by calling the view state's onTapped callback with that row's
 * label text, then returns Unit; the callback's own return value is dropped.
 */
package app.ui.selection;

import com.caltano.platform.ui.componentCore.SwiftlySelectionContentStyle;
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionRowTapHandler implements Function0 {
    public final SwiftlySelectionViewState state;
    public final SwiftlySelectionContentStyle.Row row;

    public SelectionRowTapHandler(SwiftlySelectionViewState swiftlySelectionViewState, SwiftlySelectionContentStyle.Row row) {
        this.state = swiftlySelectionViewState;
        this.row = row;
    }

    @Override
    public final Object invoke() {
        // The row's label text, not the state id, identifies the tapped row here.
        this.state.getOnTapped().invoke(this.row.getRow().getLabelText());
        return Unit.INSTANCE;
    }
}
