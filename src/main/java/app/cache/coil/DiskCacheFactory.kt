package app.cache.coil

import android.content.Context
import coil.disk.DiskCache

class DiskCacheFactory(
  val percent: Int,
  val context: Context,
) : Function0<DiskCache?> {
  // A disk cache is only built for percentages from 1 to 39
  override fun invoke(): DiskCache? = if (percent !in 1..39) {
    null
  } else {
    DiskCache.Builder().apply {
      directory(context.cacheDir.resolve("image_cache"))
      // For example, percent 20 gives 0.2, a fifth of the directory's available space.
      maxSizePercent(percent / 100.0)
    }.build()
  }
}
