/*
 * Stores a title string, modifier and changed mask and forwards them with the Composer to
 * SwiftlyCartItemKt.recomposeTitle on each invoke.
 */
package ui.cartitem;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycartitem.SwiftlyCartItemKt;

public final class CartItemTextLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changedFlags;

    public CartItemTextLambda(String text, Modifier modifier, int changedFlags) {
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        Modifier modifier = this.modifier;
        // The call takes flags, composer, modifier, then text, which reverses the field order of
        // text and modifier.
        return SwiftlyCartItemKt.recomposeTitle(this.changedFlags, composer, modifier, text);
    }
}
