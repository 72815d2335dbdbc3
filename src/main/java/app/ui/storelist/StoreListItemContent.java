/*
 * Captures the inputs of the StoreListItem composable (time info, flag, title and modifier) plus
 * the caller's change flags. Invoking it with a Composer runs StoreListItem again with the same
 * inputs and returns Unit.
 */
package app.ui.storelist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystorelistitem.SwiftlyStoreListItemKt;
import com.caltano.platform.ui.componentCore.StoreListTimeInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StoreListItemContent implements Function2 {
    public final StoreListTimeInfo timeInfo;
    public final boolean flag;
    public final String title;
    public final Modifier modifier;
    public final int changed;

    public StoreListItemContent(StoreListTimeInfo timeInfo, boolean flag, String title, Modifier modifier, int changed) {
        this.timeInfo = timeInfo;
        this.flag = flag;
        this.title = title;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;

        // The stored flags are ORed with 1 before updateChangedFlags; for example, changed 6
        // becomes 7. The Composer comes from the cast of invoke's first argument.
        SwiftlyStoreListItemKt.StoreListItem(this.timeInfo, this.flag, this.title, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
