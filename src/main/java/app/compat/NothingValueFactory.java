package app.compat;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;

public abstract class NothingValueFactory {
    /**
     * Rethrows the failure held by the given result; otherwise returns a new
     * {@link KotlinNothingValueException} for the caller to throw.
     */
    public static KotlinNothingValueException newNothingValueException(Object result) {
        ResultKt.throwOnFailure(result);
        // Reached only if result holds no failure. This method never throws the returned exception
        // itself.
        return new KotlinNothingValueException();
    }
}
