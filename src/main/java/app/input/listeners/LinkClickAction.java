/*
 * Holds a no-argument click action whose meaning depends on variant, with callback and uriHandler
 * stored as Object and cast on each call. Variant 0 expects a Function1 in callback and a
 * ShopperAttributeInput.Link in uriHandler. Any other variant expects a MutableState holding a
 * String in callback and an AndroidUriHandler in uriHandler. Other types make invoke throw
 * ClassCastException.
 */
package app.input.listeners;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidUriHandler;

import com.caltano.platform.domain.auth.model.ShopperAttributeInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class LinkClickAction implements Function0 {
    public final int variant;
    public final Object callback;
    public final Object uriHandler;

    public LinkClickAction(int variant, Object callback, Object uriHandler) {
        this.variant = variant;
        this.callback = callback;
        this.uriHandler = uriHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Hands the link's address to the callback
                String href = ((ShopperAttributeInput.Link) this.uriHandler).getHref();
                ((Function1) this.callback).invoke(href);
                return Unit.INSTANCE;
            }
            default: {
                // Opens the stored address unless it is blank
                MutableState mutableState = (MutableState) this.callback;
                if (!StringsKt.isBlank((CharSequence) mutableState.getValue())) {
                    // The state is read again after the blank check, so the address opened is
                    // whatever the state holds at that moment.
                    String address = (String) mutableState.getValue();
                    ((AndroidUriHandler) this.uriHandler).openUri(address);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
