/*
 * Returns the serializer for TaxonomyNodeTypeDto from its companion whenever it is invoked.
 */
package app.taxonomy;

import com.caltano.platform.swiftlyservice.taxonomy.model.TaxonomyNodeTypeDto;

import kotlin.jvm.functions.Function0;

public final class TaxonomyNodeTypeFactory implements Function0 {
    @Override
    public final Object invoke() {
        return TaxonomyNodeTypeDto.Companion.serializer();
    }
}
