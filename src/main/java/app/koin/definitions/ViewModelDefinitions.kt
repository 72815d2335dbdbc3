/*
 * Acts as a Koin definition that turns a Scope into a view model, with the kind given at
 * construction choosing what is built. Kind 0 resolves the home page's dispatcher, shared
 * dependencies, store view model and interactors, then constructs DefaultHomePageViewModel. Every
 * other kind wraps the scope's RewardListCompositeViewModel in its Android counterpart. Neither
 * branch reads the ParametersHolder, so parameters passed at injection have no effect.
 */
package app.koin.definitions

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.homepage.DefaultHomePageInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.inbox.interactor.DefaultInboxInteractor
import com.caltano.platform.feature.inbox.interactor.DefaultPushPermissionSyncInteractor
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.home.DefaultHomePageViewModel
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardListCompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.list.RewardListCompositeViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition: kind 0 builds the [DefaultHomePageViewModel], any other kind builds the
 * [AndroidRewardListCompositeViewModel].
 */
class ViewModelDefinitions(
    private val kind: Int,
) : (Scope, ParametersHolder) -> Any? {
    /**
     * All lookups run on each call, so a missing binding throws from scope.get before any view
     * model is constructed.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any? {
        when (kind) {
            0 -> {
                val appConfigurationProvider =
                    scope.get<AppConfigurationProvider>(AppConfigurationProvider::class, null)
                // The ads configuration is read from the concrete AppConfigurationProviderImpl, so
                // the provider bound in the scope must be that class or this cast throws
                // ClassCastException.
                val adsConfiguration = (appConfigurationProvider as AppConfigurationProviderImpl).adsConfiguration
                // This is a qualified lookup: the dispatcher must be bound under
                // viewModelDispatcherQualifier, not as a plain CoroutineDispatcher.
                val coroutineDispatcher =
                    scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, viewModelDispatcherQualifier)
                val viewModelDependencies =
                    scope.get<ViewModelDependencies>(ViewModelDependencies::class, null)
                val usersCurrentStoreViewModel =
                    scope.get<UsersCurrentStoreViewModel>(UsersCurrentStoreViewModel::class, null)
                val shopperAccountInteractor =
                    scope.get<ShopperAccountInteractor>(ShopperAccountInteractor::class, null)
                val defaultHomePageInteractor =
                    scope.get<DefaultHomePageInteractor>(DefaultHomePageInteractor::class, null)
                val defaultInboxInteractor =
                    scope.get<DefaultInboxInteractor>(DefaultInboxInteractor::class, null)
                val defaultAppRatingInteractor =
                    scope.get<DefaultAppRatingInteractor>(DefaultAppRatingInteractor::class, null)
                val userHomeStoreInteractor =
                    scope.get<UserHomeStoreInteractor>(UserHomeStoreInteractor::class, null)
                val defaultPushPermissionSyncInteractor =
                    scope.get<DefaultPushPermissionSyncInteractor>(
                        DefaultPushPermissionSyncInteractor::class,
                        null
                    )
                // The ads view model is only resolved when the home top ad is enabled.
                val adsViewModel =
                    if (adsConfiguration.standaloneDealsHomeTopAd) scope.get<AdsViewModel>(AdsViewModel::class, null) else null
                // Arguments follow the constructor's order, not the order of resolution;
                // adsViewModel is null when standaloneDealsHomeTopAd is false, and the constructor
                // receives it as null in that case.
                return DefaultHomePageViewModel(coroutineDispatcher, viewModelDependencies, usersCurrentStoreViewModel, adsViewModel, defaultHomePageInteractor, defaultInboxInteractor, defaultAppRatingInteractor, userHomeStoreInteractor, shopperAccountInteractor, defaultPushPermissionSyncInteractor)
            }
            else -> {
                // Kinds other than 0, negatives included, land here and resolve the unqualified
                // RewardListCompositeViewModel from the scope.
                val rewardListCompositeViewModel =
                    scope.get<RewardListCompositeViewModel>(
                        RewardListCompositeViewModel::class,
                        null
                    )
                // The Android view model only wraps the resolved instance; whether that instance
                // is shared depends on how the scope defines it.
                return AndroidRewardListCompositeViewModel(rewardListCompositeViewModel)
            }
        }
    }
}
