/*
 * Returns the serializer for CategoryAction from its companion on every call, without caching it.
 */
package app.taxonomy;

import com.caltano.platform.swiftlyservice.taxonomy.model.CategoryAction;

import kotlin.jvm.functions.Function0;

public final class CategoryActionFactory implements Function0 {
    @Override
    public final Object invoke() {
        return CategoryAction.Companion.serializer();
    }
}
