/*
 * Supplies a SwiftlyStickyHeader built with 0, creating a new one on each invoke, so no two calls
 * return the same instance.
 */
package app.borders;

import com.caltano.platform.componentlibrary.compose.util.SwiftlyStickyHeader;

import kotlin.jvm.functions.Function0;

public final class StickyHeaderFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new SwiftlyStickyHeader(0);
    }
}
