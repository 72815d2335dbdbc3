/*
 * Each invoke calls SwiftlyColorResources.create and returns the result, with nothing cached here.
 */
package app.resources.color;

import com.caltano.platform.resources.color.SwiftlyColorResources;

import kotlin.jvm.functions.Function0;

public final class ColorResourcesProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SwiftlyColorResources.create();
    }
}
