/*
 * Runnable that, when run, calls the static method a of AndroidContentCaptureManager on the
 * manager captured at construction.
 */
package translation.support;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;

public final class ContentCaptureRunnable implements Runnable {
    public final AndroidContentCaptureManager manager;

    public ContentCaptureRunnable(AndroidContentCaptureManager androidContentCaptureManager) {
        this.manager = androidContentCaptureManager;
    }

    @Override
    public final void run() {
        AndroidContentCaptureManager.a(this.manager);
    }
}
