package accessibility;

import android.view.accessibility.AccessibilityManager;

public abstract class AccessibilityTimeouts {
    public static int recommendedTimeoutMillis(AccessibilityManager accessibilityManager, int i) {
        // Flags 3 combine FLAG_CONTENT_ICONS and FLAG_CONTENT_TEXT. This call requires API 29.
        return accessibilityManager.getRecommendedTimeoutMillis(i, 3);
    }
}
