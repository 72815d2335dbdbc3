/*
 * Case 0 registers the search repository, search history data source, route API, search data
 * source and history repository as singles in a Koin module. Case 3 registers two qualified
 * navigation event handlers and the home deals navigation context config, all created at start.
 * Any other value above 1 and 2 returns a RewardDetailsModelState copy marked as activating. Cases
 * 1 and 2 return Unit.
 */
package app.koin.modules2

import app.di.viewmodels.MessageDetailsAndCashbackDefinitions
import app.di.viewmodels.MessagesListDefinitions
import app.di.viewmodels.MessagesViewModelAndSearchHistoryDefinitions
import com.caltano.platform.data.search.SearchDataSource
import com.caltano.platform.data.search.impl.DefaultSearchHistoryLocalDataSource
import com.caltano.platform.data.search.impl.DefaultSearchHistoryRepository
import com.caltano.platform.data.search.impl.DefaultSearchRepository
import com.caltano.platform.feature.deals.compose.koin.HomeDealsNavigationContextConfigDefinition
import com.caltano.platform.feature.deals.compose.koin.HomeDealsNavigationEventHandlerDefinition
import com.caltano.platform.feature.deals.compose.koin.RestrictedDealsNavigationEventHandlerDefinition
import com.caltano.platform.feature.deals.compose.koin.dealsQualifier
import com.caltano.platform.feature.deals.compose.koin.dealsQualifierB
import com.caltano.platform.feature.deals.compose.navigation.HomeDealsNavigationContextConfig
import com.caltano.platform.framework.compose.koin.navigationContextConfigsQualifier
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.framework.compose.navigation.NavigationEventHandler
import com.caltano.platform.swiftlyservice.search.api.SearchRouteApi
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsModelState
import org.koin.core.definition.Definition
import org.koin.core.module.Module

// caseId selects which of the shared functions this instance performs
class SearchAndDealsModuleFunction(val caseId: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // The type expected for o depends on caseId; passing the wrong type throws
        // ClassCastException at the cast.
        when (caseId) {
            0 -> {
                val module = o as Module
                // These singles depend on each other through the scope, for example this
                // repository needs the SearchDataSource registered below; Koin resolves them when
                // an instance is created, not at registration.
                module.single<DefaultSearchRepository>(definition = DefaultSearchRepositoryFactory())
                module.single<DefaultSearchHistoryLocalDataSource>(
                    definition = MessagesViewModelAndSearchHistoryDefinitions(1) as Definition<DefaultSearchHistoryLocalDataSource>
                )
                module.single<SearchRouteApi>(
                    definition = MessagesListDefinitions(1) as Definition<SearchRouteApi>
                )
                module.single<SearchDataSource>(
                    definition = MessageDetailsAndCashbackDefinitions(1) as Definition<SearchDataSource>
                )
                // SearchHistoryFactory case 0 builds the history repository from the local data
                // source registered above.
                module.single<DefaultSearchHistoryRepository>(
                    definition = SearchHistoryFactory(0) as Definition<DefaultSearchHistoryRepository>
                )
                return Unit
            }
            1 -> return Unit
            2 -> {
                // The cast still runs, so a non-String input throws even though the value is
                // unused.
                o as String
                return Unit
            }
            3 -> {
                val module = o as Module
                // Both handlers are registered as NavigationEventHandler, so distinct qualifiers
                // keep them as separate definitions.
                module.single<NavigationEventHandler>(
                    dealsQualifier,
                    createdAtStart = true,
                    definition = HomeDealsNavigationEventHandlerDefinition(navigationEventHandlersQualifier) as Definition<NavigationEventHandler>
                )
                module.single<NavigationEventHandler>(
                    dealsQualifierB,
                    createdAtStart = true,
                    definition = RestrictedDealsNavigationEventHandlerDefinition(navigationEventHandlersQualifier) as Definition<NavigationEventHandler>
                )
                // createdAtStart makes Koin build these instances when it starts, rather than on
                // the first request for them.
                module.single<HomeDealsNavigationContextConfig>(
                    createdAtStart = true,
                    definition = HomeDealsNavigationContextConfigDefinition(navigationContextConfigsQualifier) as Definition<HomeDealsNavigationContextConfig>
                )
                return Unit
            }
            else -> {
                // Every caseId other than 0 through 3 lands here, negatives included; the copy
                // sets loading and clears any earlier error, so a state with isActivateError =
                // true comes back false.
                val state = o as RewardDetailsModelState
                return state.copy(isActivateLoading = true, isActivateError = false)
            }
        }
    }
}
