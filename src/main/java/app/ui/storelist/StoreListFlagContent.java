/*
 * Holds a boolean and change flags. Invoke casts its first argument to a Composer and returns
 * SwiftlyStoreListItemKt.FlagRecompose applied to them.
 */
package app.ui.storelist;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystorelistitem.SwiftlyStoreListItemKt;

import kotlin.jvm.functions.Function2;

public final class StoreListFlagContent implements Function2 {
    public final boolean flag;
    public final int changed;

    public StoreListFlagContent(boolean flag, int changed) {
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;

        int changed = this.changed;
        boolean flag = this.flag;
        // The order is flags, Composer, value, the same order the other store list recompose
        // wrappers use.
        return SwiftlyStoreListItemKt.FlagRecompose(changed, composer, flag);
    }
}
