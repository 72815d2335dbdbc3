/*
 * Callback that fills a caller-owned share-sheet state with a fixed image share: an empty string,
 * the title "Preview Title", a remote image source, null, and a lambda that only returns Unit.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.ui.componentCore.SwiftlyImageSource;
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SharedImageStateSetter implements Function0 {
    public final MutableState sharedState;

    public SharedImageStateSetter(MutableState mutableState) {
        this.sharedState = mutableState;
    }

    @Override
    public final Object invoke() {
        // A new SharedImage and image source are built on every call, so the state never receives
        // a reused instance.
        this.sharedState.setValue(new SwiftlyShareSheetViewState.SharedImage("", "Preview Title", new SwiftlyImageSource.Remote("https://img.dev.cdn.example/images/fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png", SwiftlyImageSource.ImageType.ImageEngine, 1.0f), null, () -> Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
