/*
 * Supplies a fixed default chosen by kind: 0 gives Unit, 1 gives the integer 0 boxed as an
 * Integer, 2 gives the search bar view state's default value, and any other kind gives the phone
 * key tile view state's default.
 */
package app.ui.viewstate;

import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState;
import com.caltano.platform.ui.loyalty.common.phone.PhoneKeyTileViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewStateDefaults implements Function0 {

    public final int kind;

    public ViewStateDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return 0;
            case 2:
                return SwiftlySearchBarViewState.defaultValue();
            default:
                return PhoneKeyTileViewState.defaultValue();
        }
    }
}
