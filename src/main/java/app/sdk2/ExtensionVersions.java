/*
 * Returns the SdkExtensions version for one fixed extension id; requires Android 11 or later.
 */
package app.sdk2;

import android.os.ext.SdkExtensions;

public abstract class ExtensionVersions {
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
