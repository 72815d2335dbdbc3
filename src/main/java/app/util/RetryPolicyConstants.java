package app.util;

import androidx.camera.core.RetryPolicy;
import androidx.camera.core.impl.CameraProviderInitRetryPolicy;

/**
 * Constant holder; loading this class also initializes RetryPolicy.
 */
public abstract class RetryPolicyConstants {
    public static final int INITIAL_ATTEMPT;

    static {
        INITIAL_ATTEMPT = 0;
        // Reading the field forces RetryPolicy's static initialization.
        CameraProviderInitRetryPolicy.Legacy legacyRetryPolicy = RetryPolicy.a;
    }
}
