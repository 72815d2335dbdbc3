/*
 * Advances the given iterator by one element, then returns a new ClassCastException with no
 * message.
 */
package app.shared;

import java.util.Iterator;

public abstract class ClassCastExceptions {
    public static ClassCastException createClassCastException(Iterator<?> it) {
        it.next().getClass();
        return new ClassCastException();
    }
}
