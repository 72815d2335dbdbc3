/*
 * Returns the shape companion's instance each time it is called, taking no arguments.
 */
package app.compose.theme;

import com.caltano.platform.componentlibrary.compose.ComposeSwiftlyShape;

import kotlin.jvm.functions.Function0;

public final class ComposeShapeProvider implements Function0 {
    @Override
    public final Object invoke() {
        return ComposeSwiftlyShape.Companion.getInstance();
    }
}
