/*
 * Carries a modifier, an image view state and two masks; invoke passes them with the Composer it
 * receives to garnevioImageContent and returns that call's result, ignoring the second argument's
 * value.
 */
package garnevio;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet.SwiftlyGarnevioKt;
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState;

import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for the garnevio image, drawn with the captured modifier.
 */
public final class GarnevioImageContent implements Function2 {

    public final Modifier modifier;

    public final SwiftlyImageViewState image;

    public final int changed;

    /**
     * Defaults mask, forwarded second, straight after the change mask.
     */
    public final int defaults;

    public GarnevioImageContent(Modifier modifier, SwiftlyImageViewState swiftlyImageViewState, int changed, int defaults) {
        this.modifier = modifier;
        this.image = swiftlyImageViewState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.modifier;
        SwiftlyImageViewState swiftlyImageViewState = this.image;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Both masks go first, then Composer, modifier and image, unlike the constructor, which
        // takes the modifier first and the masks last.
        return SwiftlyGarnevioKt.garnevioImageContent(this.changed, this.defaults, composer, modifier, swiftlyImageViewState);
    }
}
