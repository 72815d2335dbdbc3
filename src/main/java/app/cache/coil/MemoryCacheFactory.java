/*
 * Builds a Coil memory cache on demand, or returns null when the tuning configuration's memory
 * cache percent falls outside 1 through 39. The tuning value only decides whether a cache is made;
 * its size comes from the percent passed to the constructor.
 */
package app.cache.coil;

import android.content.Context;

import coil.memory.MemoryCache;

import com.caltano.platform.framework.config.AppTuningConfiguration;

import kotlin.jvm.functions.Function0;

public final class MemoryCacheFactory implements Function0 {
    public final AppTuningConfiguration settings;
    public final Context context;
    public final int percent;

    public MemoryCacheFactory(AppTuningConfiguration appTuningConfiguration, Context context, int percent) {
        this.settings = appTuningConfiguration;
        this.context = context;
        this.percent = percent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MemoryCache memoryCache;
        int memoryCachePercent = this.settings.getMemoryCachePercent();
        if (1 <= memoryCachePercent && memoryCachePercent < 40) {
            Context context = this.context;
            MemoryCache.Builder builder = new MemoryCache.Builder(context);
            // The constructor percent becomes a fraction of memory, so 25 gives 0.25; below 0 or
            // above 100 it leaves the range and throws.
            double d = this.percent / 100.0d;
            if (0.0d <= d && d <= 1.0d) {
                builder.maxSizePercent(d);
                memoryCache = builder.build();
                return memoryCache;
            }
            throw new IllegalArgumentException("size must be in the range [0.0, 1.0].");
        }
        return null;
    }
}
