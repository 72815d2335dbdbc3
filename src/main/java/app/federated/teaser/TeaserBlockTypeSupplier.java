/*
 * No-argument function that returns the kotlinx serializer for TeaserBlock.BlockType each time it
 * is invoked.
 */
package app.federated.teaser;

import com.caltano.platform.swiftlyservice.federatedcontent.model.TeaserBlock;

import kotlin.jvm.functions.Function0;

public final class TeaserBlockTypeSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return TeaserBlock.BlockType.Companion.serializer();
    }
}
