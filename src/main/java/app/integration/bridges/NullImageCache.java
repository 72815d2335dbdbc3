/*
 * Cache that never holds anything: get returns null for every key.
 */
package app.integration.bridges;

import com.urbanairship.android.layout.util.ImageCache;

public final class NullImageCache implements ImageCache {
    @Override // com.urbanairship.android.layout.util.ImageCache
    public final String get(String key) {
        return null;
    }
}
