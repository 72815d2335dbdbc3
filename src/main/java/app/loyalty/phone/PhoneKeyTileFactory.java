/*
 * Zero-argument factory whose invoke builds a new PhoneKeyTileViewState on each call, never
 * handing back an earlier instance.
 */
package app.loyalty.phone;

import com.caltano.platform.ui.loyalty.common.phone.PhoneKeyTileViewState;

import kotlin.jvm.functions.Function0;

public final class PhoneKeyTileFactory implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new PhoneKeyTileViewState();
    }
}
