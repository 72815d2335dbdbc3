/*
 * Returns the serializer for RetailerCategoryDisplayIntent, obtained from its companion object,
 * every time it is invoked.
 */
package app.taxonomy;

import com.caltano.platform.swiftlyservice.taxonomy.model.RetailerCategoryDisplayIntent;

import kotlin.jvm.functions.Function0;

public final class RetailerCategoryDisplayIntentFactory implements Function0 {
    @Override
    public final Object invoke() {
        return RetailerCategoryDisplayIntent.Companion.serializer();
    }
}
