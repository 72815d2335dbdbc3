/*
 * With variant 0, each call returns the serializer of the singleton LaunchSource.Other. With any
 * other variant it does nothing and returns Unit, so the kind of result depends on how the
 * instance was built.
 */
package app.cashback.lambdas;

import com.caltano.platform.ui.cashback.balance.LaunchSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchSourceOtherProvider implements Function0 {
    public final int variant;

    public LaunchSourceOtherProvider(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LaunchSource.Other.INSTANCE.serializer();
            default:
                return Unit.INSTANCE;
        }
    }
}
