/*
 * Defers a call to SwiftlyStoreListItemKt.NoArgsRecompose. Invoke passes on the stored changed
 * value and the Composer cast from its first argument, and returns the helper's result.
 */
package app.ui.storelist;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystorelistitem.SwiftlyStoreListItemKt;

import kotlin.jvm.functions.Function2;

public final class StoreListDefaultContent implements Function2 {
    public final int changed;

    public StoreListDefaultContent(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;

        return SwiftlyStoreListItemKt.NoArgsRecompose(this.changed, composer);
    }
}
