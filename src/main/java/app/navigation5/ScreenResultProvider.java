/*
 * Picks a value by the screen index fixed at construction: 0 creates a CashbackEmailIntent, 1
 * returns the Authoritative authentication mode singleton, 2 creates a selection content style,
 * and any other index returns Unit.
 */
package app.navigation5;

import com.caltano.platform.framework.config.AuthenticationMode;
import com.caltano.platform.ui.cashback.account.email.CashbackEmailIntent;
import com.caltano.platform.ui.componentCore.SwiftlySelectionContentStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenResultProvider implements Function0 {
    public final int screenIndex;

    public ScreenResultProvider(int screenIndex) {
        this.screenIndex = screenIndex;
    }

    @Override
    public final Object invoke() {
        // The results differ in type, so callers must cast. An index of 3 or -1, for example,
        // falls to the default.
        switch (screenIndex) {
            case 0 -> {
                return CashbackEmailIntent.create();
            }
            case 1 -> {
                return AuthenticationMode.Authoritative.INSTANCE;
            }
            case 2 -> {
                return SwiftlySelectionContentStyle.create();
            }
            default -> {
                return Unit.INSTANCE;
            }
        }
    }
}
