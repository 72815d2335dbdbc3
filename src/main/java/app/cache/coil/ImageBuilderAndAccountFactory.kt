/*
 * Supplies Koin definitions whose fixed caseIndex chooses what invoke builds from the given scope.
 * Case 0 builds the Android image request builder from the app tuning configuration and the
 * Context. Every other index builds the shopper account interactor, which depends on the session,
 * settings and phone-auth interactors as well as the account repositories. Those dependencies are
 * resolved from the same scope on each call.
 */
package app.cache.coil

import android.content.Context
import com.caltano.platform.data.auth.DefaultShopperAccountRepository
import com.caltano.platform.data.shopperaccount.tenantaccount.DefaultTenantAccountRepository
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.auth.DefaultShopperAccountInteractor
import com.caltano.platform.domain.auth.firebase.FirebasePhoneAuthInteractor
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.image.AndroidImageRequestBuilder
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ImageBuilderAndAccountFactory(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, holder: ParametersHolder): Any =
      when(caseIndex) {
        0 -> {
          // The bound provider must be AppConfigurationProviderImpl, or this cast throws
          // ClassCastException.
          AndroidImageRequestBuilder((scope.get<AppConfigurationProvider>() as
              AppConfigurationProviderImpl).appTuningConfiguration,
              scope.get<Context>())
        }
        else -> {
          // The eight arguments are resolved in constructor order. If any of them, such as the
          // session or settings interactor, has no definition reachable from this scope, get
          // throws and nothing is built.
          DefaultShopperAccountInteractor(scope.get<CoroutineDispatcher>(backgroundDispatcherQualifier),
          scope.get<DefaultSessionInteractor>(),
          scope.get<DefaultShopperAccountRepository>(),
          scope.get<DefaultTenantAccountRepository>(),
          scope.get<DefaultSwiftlyLogger>(),
          scope.get<AppConfigurationProvider>(),
          scope.get<DefaultSettingsInteractor>(),
          scope.get<FirebasePhoneAuthInteractor>())
        }
      }
}
