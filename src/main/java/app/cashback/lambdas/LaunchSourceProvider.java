/*
 * Returns the serializer from LaunchSource's companion. It takes no input and holds no state.
 */
package app.cashback.lambdas;

import com.caltano.platform.ui.cashback.balance.LaunchSource;

import kotlin.jvm.functions.Function0;

public final class LaunchSourceProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LaunchSource.Companion.serializer();
    }
}
