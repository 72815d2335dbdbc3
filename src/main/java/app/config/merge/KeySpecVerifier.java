package app.config.merge;

import android.security.keystore.KeyGenParameterSpec;

public abstract class KeySpecVerifier {
    /**
     * A non-spec object throws ClassCastException, while null passes without error.
     */
    public static void verifyKeySpec(Object candidate) {
        // The cast alone checks that the object is a KeyGenParameterSpec.
        KeyGenParameterSpec spec = (KeyGenParameterSpec) candidate;
    }
}
