/*
 * Supplies Koin definitions, with the fixed caseIndex choosing what each invoke builds from the
 * given scope. Case 0 reads cache percentages from the app tuning configuration and builds a Coil
 * ImageLoader. The loader gets the shared interceptor, an animated-image decoder chosen by API
 * level, and lazily built memory and disk caches, and is then installed as Coil's global loader.
 * Every other index builds the settings interactor.
 */
package app.cache.coil

import android.content.Context
import android.os.Build
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.memory.MemoryCache
import com.caltano.platform.data.auth.DefaultSettingsRepository
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.image.CoilImageInterceptor
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CoilLoaderAndSettingsFactory(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, holder: ParametersHolder): Any =
      when(caseIndex) {
        0 -> {
          val context = scope.get<Context>()
          // The bound provider must be AppConfigurationProviderImpl; any other implementation
          // makes this cast throw ClassCastException.
          val appTuningConfiguration = (scope.get<AppConfigurationProvider>() as
              AppConfigurationProviderImpl).appTuningConfiguration
          val memoryCachePercent = appTuningConfiguration.memoryCachePercent
          val diskCachePercent = appTuningConfiguration.diskCachePercent
          val interceptor = scope.get<CoilImageInterceptor>()
          ImageLoader.Builder(context).apply {
            components {
              add(interceptor)
              // ImageDecoder exists only from API 28 (P), so older devices fall back to GifDecoder
              // for animated images.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
              } else {
                add(GifDecoder.Factory())
              }
            }
            memoryCache { MemoryCacheFactory(appTuningConfiguration, context, memoryCachePercent).invoke() as MemoryCache? }
            // DiskCacheFactory returns null outside 1..39, so there is no disk cache: 25 gives a
            // cache capped at 25 percent of free disk space, while 0 or 40 gives none.
            diskCache(DiskCacheFactory(diskCachePercent, context))
          }.build().also {
            // Makes this loader Coil's global singleton
            Coil.setImageLoader(it)
          }
        }
        else -> {
          // Any index other than 0, including negatives, lands here.
          DefaultSettingsInteractor(scope.get<AppConfigurationProvider>(),
          scope.get<DefaultSettingsRepository>(),
          scope.get<CoroutineDispatcher>(backgroundDispatcherQualifier))
        }
      }
}
