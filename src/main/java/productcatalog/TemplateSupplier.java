/*
 * Each invocation returns the serializer supplied by the Template companion object.
 */
package productcatalog;

import com.caltano.platform.swiftlyservice.productcatalog.model.Template;

import kotlin.jvm.functions.Function0;

public final class TemplateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Template.Companion.serializer();
    }
}
