/*
 * Returns the serializer from the SwiftlyCashbackHistoryRowStyle companion each time it is
 * invoked, and reads no state of its own.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyCashbackHistoryRowStyle;

import kotlin.jvm.functions.Function0;

public final class CashbackHistoryRowStyleSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SwiftlyCashbackHistoryRowStyle.Companion.serializer();
    }
}
