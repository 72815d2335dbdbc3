/*
 * Deferred call whose only captured input besides the change mask is a modifier; invoke forwards
 * the mask, the received Composer and the modifier to garnevioModifierContent and returns its
 * result.
 */
package garnevio;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet.SwiftlyGarnevioKt;

import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for garnevio content that depends only on the captured modifier.
 */
public final class GarnevioModifierContent implements Function2 {

    public final Modifier modifier;

    public final int changed;

    public GarnevioModifierContent(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.modifier;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The mask is passed as captured, with no bit set and no updateChangedFlags call.
        return SwiftlyGarnevioKt.garnevioModifierContent(this.changed, composer, modifier);
    }
}
