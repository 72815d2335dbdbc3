/*
 * Holds an icon, a label and change flags. Invoke casts its first argument to a Composer and
 * returns SwiftlyWebComponentViewKt.IconRecompose called with the flags, the Composer, the icon
 * and the label, in that order.
 */
package app.ui.webview;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebComponentViewKt;
import com.caltano.platform.resources.images.SemanticIcon;

import kotlin.jvm.functions.Function2;

public final class SwiftlyWebIconContent implements Function2 {
    public final SemanticIcon icon;
    public final String label;
    public final int changed;

    public SwiftlyWebIconContent(SemanticIcon icon, String label, int changed) {
        this.icon = icon;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;

        String label = this.label;
        return SwiftlyWebComponentViewKt.IconRecompose(this.changed, composer, this.icon, label);
    }
}
