/*
 * Returns the serializer for the top bar's trailing content each time it is invoked, taking no
 * arguments.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.TopBarTrailingContent;

import kotlin.jvm.functions.Function0;

public final class TopBarTrailingContentFactory implements Function0 {
    @Override
    public final Object invoke() {
        return TopBarTrailingContent.Companion.serializer();
    }
}
