/*
 * Draws a key tile from a config. It forwards the captured modifier, config, click callback and
 * changed flags to swiftlyKeyTileWithConfig, together with the invoking Composer.
 */
package ui.keytile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlykeytile.SwiftlyKeyTileKt;
import com.caltano.platform.ui.componentCore.SwiftlyKeyTileConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwiftlyKeyTileConfigContent implements Function2 {
    public final SwiftlyKeyTileConfig config;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public SwiftlyKeyTileConfigContent(SwiftlyKeyTileConfig config, Function0 onClick, Modifier modifier, int changedFlags) {
        this.config = config;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        Modifier modifier = this.modifier;
        // The argument order differs from the constructor's: flags and Composer come first, then
        // modifier, config and onClick. The helper's return value is passed back as the result.
        return SwiftlyKeyTileKt.swiftlyKeyTileWithConfig(changedFlags, composer, modifier, config, onClick);
    }
}
