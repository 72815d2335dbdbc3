/*
 * A zero-argument Kotlin Function0 that fetches the AccountSettingsItemVisibility serializer at
 * call time. The result is typed as Object, so callers must cast it to the serializer type they
 * expect.
 */
package app.config.lambdas;

import com.caltano.platform.framework.config.AccountSettingsItemVisibility;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state; each call returns whatever AccountSettingsItemVisibility.Companion.serializer() returns.
 */
public final class AccountSettingsItemVisibilitySupplier implements Function0
{

        public AccountSettingsItemVisibilitySupplier() {
        }

        @Override
        public final Object invoke() {

                final Object serializer = AccountSettingsItemVisibility.Companion.serializer();
                return serializer;
        }
}
