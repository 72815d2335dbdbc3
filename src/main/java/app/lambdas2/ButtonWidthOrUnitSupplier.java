/*
 * Returns either Unit or the SwiftlyButtonWidth serializer, depending on the id fixed at
 * construction.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonWidthOrUnitSupplier implements Function0 {
    public final int $id;

    public ButtonWidthOrUnitSupplier(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        // Only id 0 yields the serializer; any other value, such as 1 or -1, yields Unit.
        Object result = this.$id != 0 ? Unit.INSTANCE : SwiftlyButtonWidth.Companion.serializer();
        return result;
    }
}
