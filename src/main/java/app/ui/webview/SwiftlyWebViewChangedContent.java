/*
 * Stores change flags. On invoke it returns SwiftlyWebViewKt.NoArgsRecompose applied to them and
 * to the Composer cast from the first argument.
 */
package app.ui.webview;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebViewKt;

import kotlin.jvm.functions.Function2;

public final class SwiftlyWebViewChangedContent implements Function2 {
    public final int changed;

    public SwiftlyWebViewChangedContent(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;

        return SwiftlyWebViewKt.NoArgsRecompose(this.changed, composer);
    }
}
