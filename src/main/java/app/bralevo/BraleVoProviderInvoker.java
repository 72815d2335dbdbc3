package app.bralevo;

import com.caltano.platform.swiftlyservice.bralevo.model.BraleVoProvider;

import kotlin.jvm.functions.Function0;

/**
 * Wraps BraleVoProvider.Companion.serializer() as a Kotlin () -> value so creation happens only when
 * invoked.
 */
public final class BraleVoProviderInvoker implements Function0 {
    @Override
    public final Object invoke() {
        return BraleVoProvider.Companion.serializer();
    }
}
