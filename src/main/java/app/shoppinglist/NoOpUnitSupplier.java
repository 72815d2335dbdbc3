/*
 * Returns Unit whatever id it was built with.
 */
package app.shoppinglist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitSupplier implements Function0 {
    public final int $id;

    public NoOpUnitSupplier(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        // Case 1 and the default branch both assign Unit.INSTANCE, so the id never changes the
        // result.
        switch (this.$id) {
            default: {
                unit = Unit.INSTANCE;
                break;
            }
            case 1: {
                unit = Unit.INSTANCE;
                break;
            }
        }
        return unit;
    }
}
