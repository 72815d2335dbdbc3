/*
 * Wraps a semantic image source, pin size, modifier and stored change flags for later replay as a
 * two-argument function. Invoke casts its first argument to a Composer and hands everything to
 * SwiftlyMapPinKt.PinRecompose, returning its result.
 */
package app.compose.mappinlambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.atom.swiftlymappin.SwiftlyMapPinKt;
import com.caltano.platform.ui.componentCore.MapPinSize;
import com.caltano.platform.ui.componentCore.SwiftlyImageSource;

import kotlin.jvm.functions.Function2;

public final class MapPinImageContent implements Function2 {
    public final SwiftlyImageSource.Semantic semantic;
    public final MapPinSize size;
    public final Modifier modifier;
    public final int changed;

    public MapPinImageContent(SwiftlyImageSource.Semantic semantic, MapPinSize size, Modifier modifier, int changed) {
        this.semantic = semantic;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The flags passed on are the ones captured at construction, not invoke's second argument. A
     * non-Composer first argument makes the cast throw ClassCastException.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;

        Modifier modifier = this.modifier;
        int changed = this.changed;
        SwiftlyImageSource.Semantic semantic = this.semantic;
        return SwiftlyMapPinKt.PinRecompose(changed, composer, modifier, this.size, semantic);
    }
}
