/*
 * Captures a store list item view state, a modifier, a click callback and change flags. On invoke
 * with a Composer, it re-runs the SwiftlyStoreListItem composable with them and returns Unit.
 */
package app.ui.storelist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystorelistitem.SwiftlyStoreListItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyStoreListItemViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwiftlyStoreListItemContent implements Function2 {
    public final SwiftlyStoreListItemViewState viewState;
    public final Modifier modifier;
    public final Function1 onClick;
    public final int changed;

    public SwiftlyStoreListItemContent(SwiftlyStoreListItemViewState viewState, Modifier modifier, Function1 onClick, int changed) {
        this.viewState = viewState;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;

        // The final argument is a fixed 0, not a stored value. The flags are the stored ones with
        // the lowest bit set (8 becomes 9), passed through updateChangedFlags.
        SwiftlyStoreListItemKt.SwiftlyStoreListItem(this.viewState, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
