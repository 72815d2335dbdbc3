/*
 * Creates one of two view models from a Koin scope, and the constructor argument id chooses which
 * one. Both branches resolve the view-model dispatcher qualifier and a shared dependencies object
 * whose type is inferred from the constructor parameter. The deals home branch also resolves child
 * list, ads and store view models and three interactors, each as its own lookup.
 */
package app.componentlibrary.koin

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesInteractor
import com.caltano.platform.feature.componentlibrary.presentation.home.DefaultComponentLibraryHomeViewModel
import com.caltano.platform.feature.core.ageverification.DefaultAgeVerificationInteractor
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListViewModel
import com.caltano.platform.feature.deals.presentation.home.DefaultDealsHomeViewModel
import com.caltano.platform.presentation.ads.AdsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class DealsHomeViewModelFactory(
    id: Int,
) : (Scope, ParametersHolder) -> Any? {
    /**
     * Set once at construction, it is the only input that decides which view model invoke builds.
     */
    private val id: Int

    init {
        this.id = id
    }

    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // Only 0 is matched explicitly, so any other value, such as 1 or -3, falls to the deals
        // home branch.
        when(id) {
            0 -> {
                // The component library home needs only the dispatcher and the shared dependencies
                // object.
                return DefaultComponentLibraryHomeViewModel(
                    dispatcher = p1.get<CoroutineDispatcher>(
                        qualifier = viewModelDispatcherQualifier
                    ),
                    viewModelDependencies = p1.get()
                )
            }

            else -> {
                // Each role gets its own lookup, for example three AdsViewModel gets for the
                // header, bottom and retail slots. Whether these return distinct instances depends
                // on how each type is defined in the scope.
                return DefaultDealsHomeViewModel(
                    dispatcher = p1.get<CoroutineDispatcher>(
                        qualifier = viewModelDispatcherQualifier
                    ),
                    viewModelDependencies = p1.get(),
                    activeDealsListViewModel = p1.get<DealsListViewModel>(),
                    dealsPreviewListViewModel = p1.get<DealsListViewModel>(),
                    headerAdsViewModel = p1.get<AdsViewModel>(),
                    bottomAdsViewModel = p1.get<AdsViewModel>(),
                    retailAdsViewModel = p1.get<AdsViewModel>(),
                    usersCurrentStoreViewModel = p1.get<UsersCurrentStoreViewModel>(),
                    ageVerificationInteractor = p1.get<DefaultAgeVerificationInteractor>(),
                    challengesInteractor = p1.get<DefaultChallengesInteractor>(),
                    sessionInteractor = p1.get<DefaultSessionInteractor>()
                )
            }
        }
    }
}
