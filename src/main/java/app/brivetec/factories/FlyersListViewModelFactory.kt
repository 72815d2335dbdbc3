/*
 * Supplies one Koin definition body that serves two bindings, chosen by the kind fixed at
 * construction. Every dependency of either product is resolved from the scope passed in, in the
 * order the arguments are written, so a missing definition stops the build before any constructor
 * runs.
 */
package app.brivetec.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.flyers.impl.DefaultFlyersInteractor
import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.flyers.presentation.list.DefaultFlyersListViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.AndroidVideoPlayerViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.video.VideoPlayerViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * kind 0 builds the flyers list view model, and any other value builds the video player
 * wrapper. p2 is not read.
 */
public class FlyersListViewModelFactory(
    // Selects the branch: 0 builds the flyers list view model, else the video player view model.
    @JvmField public val kind : Int
) : Function2<Scope, ParametersHolder, Any?>  {
    /**
     * Returns Any? so both branches share one signature, and the type a caller gets follows from
     * kind alone, not from p1.
     */
    public override operator fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return when (kind) {
            // The current-store view model is the only positional argument, so it must stay first.
            // The ads view model comes from an unqualified lookup, while the dispatcher uses the
            // view-model qualifier.
            0 -> DefaultFlyersListViewModel(
                p1.get<UsersCurrentStoreViewModel>(), 
                flyersInteractor = p1.get<DefaultFlyersInteractor>(), 
                viewModelDependencies = p1.get<ViewModelDependencies>(), 
                singleThreadDispatcher = p1.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier), 
                userHomeStoreInteractor = p1.get<UserHomeStoreInteractor>(), 
                storeDetailInteractor = p1.get<DefaultStoreDetailInteractor>(), 
                adsViewModel = p1.get<AdsViewModel>()
            )
            else -> AndroidVideoPlayerViewModel(viewModel = p1.get<VideoPlayerViewModel>())
        }
    }
}
