/*
 * No-argument function that returns the kotlinx serializer for TeaserAlignment each time it is
 * invoked.
 */
package app.federated.teaser;

import com.caltano.platform.swiftlyservice.federatedcontent.model.TeaserAlignment;

import kotlin.jvm.functions.Function0;

public final class TeaserAlignmentSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return TeaserAlignment.Companion.serializer();
    }
}
