/*
 * Deferred badge call: invoke takes the Composer from its first argument and forwards the captured
 * change mask, that Composer, the number and the item list to garnevioBadgeContent, returning its
 * result.
 */
package garnevio;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet.SwiftlyGarnevioKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for the garnevio badge, built from the captured items and number.
 */
public final class GarnevioBadgeContent implements Function2 {

    public final ArrayList items;

    public final Integer number;

    public final int changed;

    public GarnevioBadgeContent(ArrayList arrayList, Integer num, int changed) {
        this.items = arrayList;
        this.number = num;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Argument order differs from the constructor: the change mask first, then the Composer,
        // and the number before the items.
        return SwiftlyGarnevioKt.garnevioBadgeContent(this.changed, composer, this.number, this.items);
    }
}
