/*
 * Composable lambda that passes its captured changed flags, the Composer and a loaded product card
 * state to updateHProductCardContent and returns whatever that call returns.
 */
package swiftly.productcard;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard.SwiftlyHProductCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState;

import kotlin.jvm.functions.Function2;

public final class LoadedProductCardContent implements Function2 {
    public final int changedFlags;
    public final SwiftlyHProductCardViewState.Loaded loadedState;

    public LoadedProductCardContent(SwiftlyHProductCardViewState.Loaded loaded, int i) {
        this.loadedState = loaded;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SwiftlyHProductCardViewState.Loaded loadedState = this.loadedState;
        return SwiftlyHProductCardKt.updateHProductCardContent(this.changedFlags, composer, loadedState);
    }
}
