/*
 * Holds a single static method with an empty body, so calling it has no effect.
 */
package app.graphics;

public abstract class InertStub {
    public static void noop() {}
}
