/*
 * Captures an icon row's title, remote source, shape and change flags so the row can be drawn
 * again later. Invoke hands them all, with the composer, to the sample screen's updateIconRow
 * helper and returns that helper's result unchanged.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.componentlib.ui.SwiftlyAnimatedIconSampleScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconShape;
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconSource;

import kotlin.jvm.functions.Function2;

public final class AnimatedIconSampleContent implements Function2 {
    public final String $title;
    public final SwiftlyAnimatedIconSource.Remote $source;
    public final SwiftlyAnimatedIconShape $shape;
    /**
     * Change flags from the first call are passed back untouched. Unlike the plain screen
     * callbacks, no bit is OR-ed in before the helper gets them.
     */
    public final int $$changed;

    public AnimatedIconSampleContent(String title, SwiftlyAnimatedIconSource.Remote remote, SwiftlyAnimatedIconShape swiftlyAnimatedIconShape, int changed) {
        this.$title = title;
        this.$source = remote;
        this.$shape = swiftlyAnimatedIconShape;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        String title = this.$title;
        SwiftlyAnimatedIconSource.Remote remote = this.$source;
        return SwiftlyAnimatedIconSampleScreenKt.updateIconRow($$changed, composer, $shape, remote, title);
    }
}
