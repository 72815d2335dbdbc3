/*
 * Builds, from a Koin scope, either the BraleVo screen view model or the nearby stores repository,
 * depending on the index fixed at construction. Each call resolves its dependencies from the scope
 * passed in and returns the new object as Any?, so the caller must cast it. The repository type
 * built here is the one WalletAboutAndNearbyStoresInteractorDefinition resolves for its nearby
 * stores interactor. Case 0 needs a DefaultRebatesInteractor, which is the type
 * RebatesListAndInteractorDefinition constructs.
 */
package app.di7

import com.caltano.platform.data.loyalty.nearbystores.DefaultNearbyStoresRemoteDataSource
import com.caltano.platform.data.loyalty.nearbystores.InMemoryChallengesChallengeNearbyStoresLocalDataSource
import com.caltano.platform.data.loyalty.nearbystores.InMemoryRewardNearbyStoresLocalDataSource
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.nearbystores.DefaultNearbyStoresRepository
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.domain.bralevo.DefaultBraleVoInteractor
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.bralevo.DefaultBraleVoViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions sharing one class; caseIndex picks which one is built.
class BraleVoAndNearbyStoresRepositoryDefinition(val caseIndex: Int) :
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * The parameters holder is never read, and every get passes null parameters. Only 0 is matched
     * explicitly, so 1, 2 or -1 all build the repository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (caseIndex) {
        // The dispatcher is looked up under the view model qualifier, so a background or
        // unqualified dispatcher will not satisfy it, and Koin's get fails if no definition
        // matches.
        0 -> DefaultBraleVoViewModel(scope.get<CoroutineDispatcher>(
            clazz = CoroutineDispatcher::class,
            qualifier = viewModelDispatcherQualifier,
            parameters = null),
            scope.get<ViewModelDependencies>(
                clazz = ViewModelDependencies::class,
                qualifier = null,
                parameters = null),
            scope.get<ShopperAccountInteractor>(
                clazz = ShopperAccountInteractor::class,
                qualifier = null,
                parameters = null),
            scope.get<DefaultRebatesInteractor>(
                clazz = DefaultRebatesInteractor::class,
                qualifier = null,
                parameters = null),
            scope.get<DefaultBraleVoInteractor>(
                clazz = DefaultBraleVoInteractor::class,
                qualifier = null,
                parameters = null))
        else -> {
            // Dependencies are resolved in this order before being passed on.
            val challengeStoresSource = scope.get<InMemoryChallengesChallengeNearbyStoresLocalDataSource>(
                clazz = InMemoryChallengesChallengeNearbyStoresLocalDataSource::class,
                qualifier = null,
                parameters = null)
            val rewardStoresSource = scope.get<InMemoryRewardNearbyStoresLocalDataSource>(
                clazz = InMemoryRewardNearbyStoresLocalDataSource::class,
                qualifier = null,
                parameters = null)
            val remoteSource = scope.get<DefaultNearbyStoresRemoteDataSource>(
                clazz = DefaultNearbyStoresRemoteDataSource::class,
                qualifier = null,
                parameters = null)
            // The remote source is passed first although it was resolved last, because argument
            // positions must follow the repository constructor, not the lookup order above.
            DefaultNearbyStoresRepository(remoteSource, challengeStoresSource, rewardStoresSource)
        }
    }
}
