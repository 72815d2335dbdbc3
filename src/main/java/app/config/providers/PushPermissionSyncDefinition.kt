/*
 * Koin definition function that builds the push-permission sync interactor for kind 0, or the
 * Android account-settings view model for any other kind. It resolves constructor arguments from
 * the scope and ignores the parameters holder.
 */
package app.config.providers

import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.identity.presentation.accountsettings.AccountSettingsViewModel
import com.caltano.platform.feature.identity.presentation.accountsettings.AccountSettingsViewModelAndroid
import com.caltano.platform.feature.inbox.interactor.DefaultOptInStatusInteractor
import com.caltano.platform.feature.inbox.interactor.DefaultPushPermissionSyncInteractor
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PushPermissionSyncDefinition(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, holder: ParametersHolder): Any = when (kind) {
    // The dispatcher is the one bound under backgroundDispatcherQualifier. The account, opt-in
    // status and permission controller arguments are resolved by type without a qualifier.
    0 -> DefaultPushPermissionSyncInteractor(scope.get<CoroutineDispatcher>(backgroundDispatcherQualifier, null), scope.get<ShopperAccountInteractor>(null, null), scope.get<DefaultOptInStatusInteractor>(null, null), scope.get<MobileSwiftlyPermissionController>(null, null))
    else -> AccountSettingsViewModelAndroid(scope.get<AccountSettingsViewModel>(null, null))
  }
}
