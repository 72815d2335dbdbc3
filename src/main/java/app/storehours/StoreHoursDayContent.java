/*
 * Composer callback that draws one day row of store hours. It passes the stored flags, the
 * composer, the captured day info and the store status to SwiftlyStoreHoursKt.dayRowWithFlags, and
 * returns that call's result.
 */
package app.storehours;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystorehours.SwiftlyStoreHoursKt;
import com.caltano.platform.ui.componentCore.StoreHoursDayInfo;
import com.caltano.platform.ui.componentCore.StoreStatus;

import kotlin.jvm.functions.Function2;

public final class StoreHoursDayContent implements Function2 {
    public final StoreHoursDayInfo dayInfo;
    public final StoreStatus status;
    public final int changed;

    public StoreHoursDayContent(StoreHoursDayInfo dayInfo, StoreStatus status, int changed) {
        this.dayInfo = dayInfo;
        this.status = status;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        StoreStatus status = this.status;
        // Flags go in as stored, without adjustment; the flag argument given to invoke is only
        // cast and dropped.
        return SwiftlyStoreHoursKt.dayRowWithFlags(this.changed, composer, dayInfo, status);
    }
}
