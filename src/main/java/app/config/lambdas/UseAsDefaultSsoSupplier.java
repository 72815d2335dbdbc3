/*
 * A no-argument Function0 that hands out the default-SSO option serializer; the result is typed as
 * Object, so callers must cast it.
 */
package app.config.lambdas;

import com.caltano.platform.framework.config.UseAsDefaultSso;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state; each call returns UseAsDefaultSso.Companion.serializer().
 */
public final class UseAsDefaultSsoSupplier implements Function0
{

        public UseAsDefaultSsoSupplier() {
        }

        @Override
        public final Object invoke() {
                return UseAsDefaultSso.Companion.serializer();
        }
}
