/*
 * Adapts an image-available callback so that the wrapped listener always receives the stored
 * NoMetadataImageReader as its argument, rather than the proxy that raised the event.
 */
package app.shared;

import androidx.camera.core.imagecapture.NoMetadataImageReader;
import androidx.camera.core.impl.ImageReaderProxy;

public final class NoMetadataImageListener implements ImageReaderProxy.OnImageAvailableListener {
    /**
     * The reader passed to the wrapped listener on every callback, whichever proxy fired.
     */
    public final NoMetadataImageReader reader;
    public final ImageReaderProxy.OnImageAvailableListener listener;

    /**
     * Both references are stored as given, and neither is checked for null here.
     */
    public NoMetadataImageListener(NoMetadataImageReader noMetadataImageReader, ImageReaderProxy.OnImageAvailableListener onImageAvailableListener) {
        this.reader = noMetadataImageReader;
        this.listener = onImageAvailableListener;
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        // Forwards the wrapping reader instead of the underlying proxy.
        this.listener.onImageAvailable(this.reader);
    }
}
