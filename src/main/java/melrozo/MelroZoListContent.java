/*
 * Compose restart lambda that redraws the horizontal lists through updateHorizontalLists, using
 * the item list, modifier and changed mask captured at construction. The changed value Compose
 * passes is unboxed and ignored, and the callee's result is returned.
 */
package melrozo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlymembersheet.SwiftlyMelroZoKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class MelroZoListContent implements Function2 {
    public final List items;
    public final Modifier modifier;
    public final int changedFlags;

    public MelroZoListContent(List list, Modifier modifier, int i) {
        this.items = list;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The stored mask is passed unchanged, without its lowest bit set.
        return SwiftlyMelroZoKt.updateHorizontalLists(this.changedFlags, (Composer) obj, this.modifier, this.items);
    }
}
