/*
 * Returns the system's recommended timeout in milliseconds for content flagged as holding both
 * icons and text, scaled from the given original timeout to the user's accessibility settings.
 */
package accessibility;

import android.view.accessibility.AccessibilityManager;

public abstract class AccessibilityTimeouts {
    public static int recommendedTimeoutMillis(AccessibilityManager accessibilityManager, int originalTimeout) {
        // This call requires API 29.
        return accessibilityManager.getRecommendedTimeoutMillis(originalTimeout, AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }
}
