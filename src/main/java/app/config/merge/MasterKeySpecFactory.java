/*
 * Starts a keystore spec builder for the fixed alias `_androidx_security_master_key_` with
 * purposes value 3.
 */
package app.config.merge;

import android.security.keystore.KeyGenParameterSpec;

public abstract class MasterKeySpecFactory {
    public static final KeyGenParameterSpec.Builder createMasterKeySpecBuilder() {
        // A new builder is returned on each call, so callers can configure it further without
        // affecting each other.
        return new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3);
    }
}
