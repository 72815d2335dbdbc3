/*
 * A no-argument Kotlin Function0 that returns the AccountSettingsItemKey serializer, typed only as
 * Object, so callers must cast it to the serializer type they expect.
 */
package app.config.lambdas;

import com.caltano.platform.framework.config.AccountSettingsItemKey;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state; each call returns whatever AccountSettingsItemKey.Companion.serializer() returns.
 */
public final class AccountSettingsItemKeySupplier implements Function0 {
        public AccountSettingsItemKeySupplier() {}

        @Override
        public final Object invoke() {

                final Object serializer = AccountSettingsItemKey.Companion.serializer();
                return serializer;
        }
}
