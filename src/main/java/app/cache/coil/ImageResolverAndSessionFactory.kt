/*
 * Supplies Koin definitions whose fixed caseIndex picks one of three objects to build from the
 * given scope. Case 0 pairs the image request builder with the resolved ImageLoader to form the
 * Android image resolver. Case 1 builds the session interactor from the background dispatcher, the
 * session and settings repositories, the logger, the web view manager and the set registered under
 * clearablesQualifier. Every other index wraps the resolved WebViewViewModel.
 */
package app.cache.coil

import coil.ImageLoader
import com.caltano.platform.data.auth.DefaultSettingsRepository
import com.caltano.platform.data.auth.firebase.ShopperAccountFirebaseSessionRepository
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.di.clearablesQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.feature.webview.presentation.AndroidWebViewViewModel
import com.caltano.platform.feature.webview.presentation.WebViewViewModel
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.image.AndroidImageRequestBuilder
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.image.AndroidImageResolver
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.util.AndroidWebViewManager
import com.caltano.platform.util.koin.getSet
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ImageResolverAndSessionFactory(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, holder: ParametersHolder): Any =
      when(caseIndex) {
        0 -> {
          val loader = scope.get<ImageLoader>()
          AndroidImageResolver(scope.get<AndroidImageRequestBuilder>(),
          loader)
        }
        // Index 1 is the only explicit second case; 2 and above, and negatives, fall to else.
        1 -> {
          DefaultSessionInteractor(scope.get<CoroutineDispatcher>(backgroundDispatcherQualifier),
          scope.get<ShopperAccountFirebaseSessionRepository>(),
          scope.get<DefaultSettingsRepository>(),
          scope.get<DefaultSwiftlyLogger>(),
          scope.get<AndroidWebViewManager>(),
          scope.getSet(clearablesQualifier))
        }
        else -> {
          // The view model is resolved from this same scope, and the wrapper is built around it.
          AndroidWebViewViewModel(scope.get<WebViewViewModel>())
        }
      }
}
