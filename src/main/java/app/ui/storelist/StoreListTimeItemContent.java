/*
 * Keeps a StoreListTimeInfo and change flags. When invoked with a Composer as first argument, it
 * returns SwiftlyStoreListItemKt.TimeInfoRecompose applied to the flags, the Composer and the time
 * info.
 */
package app.ui.storelist;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystorelistitem.SwiftlyStoreListItemKt;
import com.caltano.platform.ui.componentCore.StoreListTimeInfo;

import kotlin.jvm.functions.Function2;

public final class StoreListTimeItemContent implements Function2 {
    public final StoreListTimeInfo timeInfo;
    public final int changed;

    public StoreListTimeItemContent(StoreListTimeInfo timeInfo, int changed) {
        this.timeInfo = timeInfo;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // If the first argument is not a Composer, this cast throws ClassCastException before any
        // recompose helper runs.
        Composer composer = (Composer) composerObject;

        int changed = this.changed;
        StoreListTimeInfo storeListTimeInfo = this.timeInfo;
        return SwiftlyStoreListItemKt.TimeInfoRecompose(changed, composer, storeListTimeInfo);
    }
}
