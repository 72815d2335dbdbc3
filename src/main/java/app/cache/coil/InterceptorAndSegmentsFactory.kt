/*
 * Supplies Koin definitions whose fixed caseIndex selects the product. Case 0 builds the Coil
 * image interceptor around the logger. Every other index builds the shopper segments interactor
 * from the background dispatcher, the segments repository and the session interactor.
 */
package app.cache.coil

import com.caltano.platform.data.auth.segments.DefaultShopperSegmentsRepository
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultShopperSegmentsInteractor
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.image.CoilImageInterceptor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InterceptorAndSegmentsFactory(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, holder: ParametersHolder): Any =
      when(caseIndex) {
        0 -> {
          CoilImageInterceptor(scope.get<DefaultSwiftlyLogger>())
        }
        else -> {
          // The dispatcher must be bound under backgroundDispatcherQualifier; the plain
          // CoroutineDispatcher type alone is not looked up here.
          DefaultShopperSegmentsInteractor(scope.get<CoroutineDispatcher>(backgroundDispatcherQualifier),
          scope.get<DefaultShopperSegmentsRepository>(),
          scope.get<DefaultSessionInteractor>())
        }
      }
}
