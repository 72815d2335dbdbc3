/*
 * Asks the content resolver for a URI's data as any image type, passing the caller's options
 * through.
 */
package imageassets;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;

import java.io.FileNotFoundException;

public abstract class ImageAssetOpener {
    public static AssetFileDescriptor openImageAsset(ContentResolver resolver, Uri uri, Bundle opts) throws FileNotFoundException {
        String mimeTypeType = "image/*";
        // A null signal means the open cannot be cancelled once started.
        CancellationSignal signal = null;
        return resolver.openTypedAssetFile(uri, mimeTypeType, opts, signal);
    }
}
