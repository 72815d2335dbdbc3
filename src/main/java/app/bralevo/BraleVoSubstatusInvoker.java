package app.bralevo;

import com.caltano.platform.swiftlyservice.bralevo.model.BraleVoSubstatus;

import kotlin.jvm.functions.Function0;

/**
 * Wraps BraleVoSubstatus.Companion.serializer() as a Kotlin () -> value so creation happens only when
 * invoked.
 */
public final class BraleVoSubstatusInvoker implements Function0 {
    @Override
    public final Object invoke() {
        return BraleVoSubstatus.Companion.serializer();
    }
}
