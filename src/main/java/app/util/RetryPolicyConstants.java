package app.util;

import androidx.camera.core.RetryPolicy;

/**
 * Constant holder; loading this class also initializes RetryPolicy.
 */
public abstract class RetryPolicyConstants {
    public static final int INITIAL_ATTEMPT;

    static {
        INITIAL_ATTEMPT = 0;
        // Reading the field forces RetryPolicy's static initialization.
        RetryPolicy legacyRetryPolicy = RetryPolicy.DEFAULT;
    }
}
