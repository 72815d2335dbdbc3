package app.support;

import java.util.ArrayList;

public abstract class ClassCastUtils {
    /**
     * Returns, rather than throws, a message-less ClassCastException; index must be within the
     * list's bounds.
     */
    public static ClassCastException indexCastError(ArrayList list, int index) {
        // Fails with a NullPointerException first if the element is null.
        list.get(index).getClass();
        return new ClassCastException();
    }
}
