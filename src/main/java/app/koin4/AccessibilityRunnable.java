/*
 * Runnable that calls the static AndroidComposeViewAccessibilityDelegateCompat.a with the delegate
 * held since construction, so that call can be handed to anything that accepts a Runnable.
 */
package app.koin4;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

public final class AccessibilityRunnable
implements Runnable {
    public final AndroidComposeViewAccessibilityDelegateCompat delegate;

    public AccessibilityRunnable(AndroidComposeViewAccessibilityDelegateCompat androidComposeViewAccessibilityDelegateCompat) {
        this.delegate = androidComposeViewAccessibilityDelegateCompat;
    }

    @Override
    public final void run() {
        AndroidComposeViewAccessibilityDelegateCompat.a(this.delegate);
    }
}
