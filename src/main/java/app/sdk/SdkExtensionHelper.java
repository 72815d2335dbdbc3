/*
 * Reports the SDK extension version for the Android R (API 30) extension.
 */
package app.sdk;

import android.os.Build;
import android.os.ext.SdkExtensions;

public abstract class SdkExtensionHelper {
    public static int sdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
