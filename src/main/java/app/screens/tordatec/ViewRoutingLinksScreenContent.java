/*
 * Re-renders the routing links content with the link text captured at construction, passing the
 * stored flags and the composer from the first argument. The second argument is ignored and
 * RoutingLinksContent's result is returned unchanged.
 */
package app.screens.tordatec;

import androidx.compose.runtime.Composer;

import com.caltano.platform.feature.valtaria.compose.SwiftlyViewRoutingLinksScreenKt;

import kotlin.jvm.functions.Function2;

public final class ViewRoutingLinksScreenContent implements Function2 {
    public final String linkText;
    public final int changed;

    public ViewRoutingLinksScreenContent(String linkText, int changed) {
        this.linkText = linkText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        String linkText = this.linkText;
        return SwiftlyViewRoutingLinksScreenKt.RoutingLinksContent(changed, composer, linkText);
    }
}
