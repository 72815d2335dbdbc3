/*
 * Replays the image part of a cart item: invoke hands the stored image view state and changed
 * mask, with the supplied Composer, to SwiftlyCartItemKt.recomposeImage and returns whatever it
 * returns.
 */
package ui.cartitem;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycartitem.SwiftlyCartItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState;

public final class CartItemImageLambda implements kotlin.jvm.functions.Function2 {
    public final SwiftlyImageViewState imageState;
    public final int changedFlags;

    /**
     * The int argument becomes changedFlags and is later sent unchanged as the first argument of
     * recomposeImage.
     */
    public CartItemImageLambda(SwiftlyImageViewState imageState, int i) {
        this.imageState = imageState;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();

        SwiftlyImageViewState imageState = this.imageState;
        return SwiftlyCartItemKt.recomposeImage(changedFlags, composer, imageState);
    }
}
