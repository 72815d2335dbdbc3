/*
 * Koin definition function that builds either the identify-shopper interactor or the tenant
 * forgot-password Android view model on each resolution, depending on the kind passed to its
 * constructor. Dependencies come from the resolving scope, and the parameters holder is unused.
 */
package app.config.providers

import com.caltano.platform.feature.identity.presentation.lordarel.AndroidTenantForgotPasswordViewModel
import com.caltano.platform.feature.identity.presentation.lordarel.forgotpassword.TenantForgotPasswordViewModel
import com.caltano.platform.feature.inbox.interactor.DefaultIdentifyShopperInteractor
import com.caltano.platform.feature.inbox.repository.DefaultIdentifyShopperRepository
import com.caltano.platform.feature.inbox.repository.DefaultPushTokenRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IdentifyShopperAndPushTokenDefinition(@JvmField val kind: Int) :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        when (kind) {
            // Kind 0 needs both the identify-shopper repository and the push-token repository to
            // be resolvable in the scope. Any other kind returns the forgot-password view model.
            0 ->
                DefaultIdentifyShopperInteractor(
                    scope.get<DefaultIdentifyShopperRepository>(null, null),
                    scope.get<DefaultPushTokenRepository>(null, null),
                )
            else -> AndroidTenantForgotPasswordViewModel(
                scope.get<TenantForgotPasswordViewModel>(null, null),
            )
        }
}
