/*
 * Keeps the delegate's k in step with the accessibility state: on each change it is set from g's
 * enabled-service list, or to the empty list when accessibility turns off.
 */
package app.koin4;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import kotlin.collections.EmptyList;

public final class AccessibilityStateListener
implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AndroidComposeViewAccessibilityDelegateCompat delegate;

    public AccessibilityStateListener(AndroidComposeViewAccessibilityDelegateCompat androidComposeViewAccessibilityDelegateCompat) {
        this.delegate = androidComposeViewAccessibilityDelegateCompat;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean bl) {
        AndroidComposeViewAccessibilityDelegateCompat androidComposeViewAccessibilityDelegateCompat = this.delegate;
        // -1 is AccessibilityServiceInfo.FEEDBACK_ALL_MASK, so services of every feedback type are
        // listed.
        androidComposeViewAccessibilityDelegateCompat.k = bl ? androidComposeViewAccessibilityDelegateCompat.g.getEnabledAccessibilityServiceList(-1) : EmptyList.INSTANCE;
    }
}
