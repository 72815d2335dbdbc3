/*
 * Zero-argument callback that does nothing and returns Unit.
 */
package app.fennoria.ui;

public final class FennoRiaNoOpAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
