package app.bralevo;

import com.caltano.platform.swiftlyservice.bralevo.model.BraleVoStatus;

import kotlin.jvm.functions.Function0;

/**
 * Wraps BraleVoStatus.Companion.serializer() as a Kotlin () -> value so creation happens only when invoked.
 */
public final class BraleVoStatusInvoker implements Function0 {
    @Override
    public final Object invoke() {
        return BraleVoStatus.Companion.serializer();
    }
}
