/*
 * Builds the file-a-claim view model for Koin. Each invocation resolves the view-model dispatcher,
 * the shared view model dependencies, the rebates and shopper account interactors, and the email
 * and phone validators from the scope, then passes them to the constructor. It has no selector and
 * always yields the same type; the parameters holder is unused.
 */
package app.cashback.di

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.cashback.claim.DefaultFileAClaimViewModel
import com.caltano.platform.util.email.EmailValidator
import com.caltano.platform.util.phone.DefaultPhoneValidator
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FileAClaimDefinition() : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        val dispatcher: CoroutineDispatcher = scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, viewModelDispatcherQualifier, null)
        val viewModelDependencies: ViewModelDependencies = scope.get<ViewModelDependencies>(ViewModelDependencies::class, null, null)
        val rebatesInteractor: DefaultRebatesInteractor = scope.get<DefaultRebatesInteractor>(DefaultRebatesInteractor::class, null, null)
        val accountInteractor: ShopperAccountInteractor = scope.get<ShopperAccountInteractor>(ShopperAccountInteractor::class, null, null)
        val emailValidator: EmailValidator = scope.get<EmailValidator>(EmailValidator::class, null, null)
        val phoneValidator: DefaultPhoneValidator = scope.get<DefaultPhoneValidator>(DefaultPhoneValidator::class, null, null)
        // Argument order follows this constructor, dispatcher first, unlike the balance status and
        // cash-out builders, which take the dispatcher last.
        return DefaultFileAClaimViewModel(dispatcher, viewModelDependencies, rebatesInteractor, accountInteractor, emailValidator, phoneValidator)
    }
}
