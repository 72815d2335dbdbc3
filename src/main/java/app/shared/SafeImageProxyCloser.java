/*
 * Runnable that, when run, calls safeClose on a stored SafeCloseImageReaderProxy, so the close can
 * be handed to anything that accepts a Runnable.
 */
package app.shared;

import androidx.camera.core.SafeCloseImageReaderProxy;

public final class SafeImageProxyCloser implements Runnable {
    public final SafeCloseImageReaderProxy imageReaderProxy;

    public SafeImageProxyCloser(SafeCloseImageReaderProxy safeCloseImageReaderProxy) {
        this.imageReaderProxy = safeCloseImageReaderProxy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SafeCloseImageReaderProxy safeCloseImageReaderProxy = this.imageReaderProxy;
        // A null proxy makes run do nothing instead of throwing.
        if (safeCloseImageReaderProxy != null) {
            safeCloseImageReaderProxy.safeClose();
        }
    }
}
