/*
 * Returns a ClassCastException with no message; calling getClass first makes a null value throw
 * NullPointerException instead.
 */
package app.animation.util;

public abstract class ClassCastHelper {
    public static ClassCastException createClassCastException(Object value) {
        value.getClass();
        return new ClassCastException();
    }
}
