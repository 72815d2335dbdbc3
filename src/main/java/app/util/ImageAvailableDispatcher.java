/*
 * Runnable that tells the listener the metadata image reader has an image ready, so the callback
 * can run on whichever executor runs this object.
 */
package app.util;

import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageAvailableDispatcher implements Runnable {
        public final ImageReaderProxy.OnImageAvailableListener listener;
        public final MetadataImageReader imageReader;

        public ImageAvailableDispatcher(MetadataImageReader metadataImageReader, ImageReaderProxy.OnImageAvailableListener onImageAvailableListener) {
            this.imageReader = metadataImageReader;
            this.listener = onImageAvailableListener;
        }

        @Override
        public final void run() {
            // If the reader is null, this throws NullPointerException before the listener runs.
            this.imageReader.getClass();
            this.listener.onImageAvailable(this.imageReader);
        }
    }
