/*
 * Dispatches on caseIndex to one of several single-argument actions: it copies a WalletInfo,
 * resets sentToSettings on a NotificationSettingsModelState, registers the cashback interactor and
 * repository in a Koin Module, or accepts a String and returns Unit. The Koin case builds a
 * singleton definition for each type and indexes it under its primary type. It marks that
 * definition for eager creation when the module asks for that. The constructor lambdas in those
 * definitions run only when Koin later resolves an instance.
 */
package app.wallet

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.data.cashback.DefaultCashbackRemoteDataSource
import com.caltano.platform.util.email.EmailValidator
import com.caltano.platform.util.venmo.VenmoUserNameValidator
import com.caltano.platform.domain.loyalty.models.wallet.WalletInfo
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.feature.core.cashback.DefaultCashbackRepository
import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSettingsModelState
import kotlin.collections.emptyList
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class WalletLambdaDispatcher(
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 ->
                return p1.let {
                    (
                        it as
                            WalletInfo
                    ).copy()
                }
            // Cases 1 to 3 and the fallthrough at the end behave alike: each throws if p1 is null
            // or not a String, and otherwise returns Unit.
            1 -> {
                p1 as String
                return Unit
            }
            2 -> {
                p1 as String
                return Unit
            }
            3 -> {
                p1 as String
                return Unit
            }
            4 ->
                // Registers the cashback interactor and repository as root-scope singletons.
                return p1.let {
                    it as Module
                    // Root-scope qualifier, no named qualifier, Singleton kind and no secondary
                    // types, so this is one shared instance indexed under
                    // DefaultCashbackInteractor alone.
                    val interactorFactory = SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            DefaultCashbackInteractor::class,
                            null,
                            {
                                // These get calls run only when the singleton is first created, so
                                // the repository registered below is resolvable here despite the
                                // order of registration.
                                DefaultCashbackInteractor(
                                    get<DefaultCashbackRepository>(),
                                    get<EmailValidator>(),
                                    get<VenmoUserNameValidator>(),
                                    get<ShopperAccountInteractor>(),
                                )
                            },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    )
                    it.indexPrimaryType(interactorFactory)
                    // Only modules created with createdAtStart queue the factory, so that the
                    // instance is built eagerly at startup instead of on first request.
                    if (it._createdAtStart) {
                        it.prepareForCreationAtStart(interactorFactory)
                    }
                    val repositoryFactory = SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            DefaultCashbackRepository::class,
                            null,
                            { DefaultCashbackRepository(get<DefaultCashbackRemoteDataSource>()) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    )
                    it.indexPrimaryType(repositoryFactory)
                    if (it._createdAtStart) {
                        it.prepareForCreationAtStart(repositoryFactory)
                    }
                    Unit
                }
            5 ->
                return p1.let {
                    (
                        it as
                            NotificationSettingsModelState
                    ).copy(sentToSettings = false)
                }
        }

        // Reached for any caseIndex below 0 or above 5.
        p1 as String
        return Unit
    }
}
