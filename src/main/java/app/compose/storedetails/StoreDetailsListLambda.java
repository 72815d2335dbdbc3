/*
 * Restarts the store details list: invoking it with a composer passes the stored change flags,
 * composer and item list to recomposeStoreDetailsList and returns that call's result.
 */
package app.compose.storedetails;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.priretix.storedetails.StoreDetailsScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class StoreDetailsListLambda implements Function2 {
    public final List $items;
    public final int $$changed;

    /**
     * The flags come first and the list second.
     */
    public StoreDetailsListLambda(int i, List list) {
        this.$items = list;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        ((Number) obj).intValue();
        return StoreDetailsScreenKt.recomposeStoreDetailsList(this.$$changed, (Composer) composer, this.$items);
    }
}
