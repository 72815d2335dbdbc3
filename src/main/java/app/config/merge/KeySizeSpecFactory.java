/*
 * Sets a 256-bit key size on a keystore spec builder and returns the builder that `setKeySize`
 * yields.
 */
package app.config.merge;

import android.security.keystore.KeyGenParameterSpec;

public abstract class KeySizeSpecFactory {
    public static final KeyGenParameterSpec.Builder withKeySize256(KeyGenParameterSpec.Builder builder) {
        KeyGenParameterSpec.Builder keySize = builder.setKeySize(256);
        return keySize;
    }
}
