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
import app.di.support.KoinClassRefs
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * `$kind` 0 builds the flyers list view model, and any other value builds the video player
 * wrapper. p2 is read only by the qualifier lookup for the first argument.
 */
public class FlyersListViewModelFactory(
    // Selects the branch: 0 builds the flyers list view model, else the video player view model.
    @JvmField public val `$kind` : Int
) : Function2<Scope, ParametersHolder, Any?>  {
    public override operator fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return when (`$kind`) {
            // The first argument is positional. Its qualifier comes from
            // KoinClassRefs.resolveKotlinClass, given the scope, parameters and class, so the
            // UsersCurrentStoreViewModel binding chosen depends on that result.
            0 -> DefaultFlyersListViewModel(
                p1.get<UsersCurrentStoreViewModel>(KoinClassRefs.resolveKotlinClass(p1, "\$this\$factory", p2, "it" , UsersCurrentStoreViewModel::class.java)), 
                flyersInteractor = p1.get<DefaultFlyersInteractor>(), 
                dependencies = p1.get<ViewModelDependencies>(), 
                uiDispatcher = p1.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier), 
                userHomeStoreInteractor = p1.get<UserHomeStoreInteractor>(), 
                storeDetailInteractor = p1.get<DefaultStoreDetailInteractor>(), 
                adsViewModel = p1.get<AdsViewModel>()
            )
            else -> AndroidVideoPlayerViewModel(viewModel = p1.get<VideoPlayerViewModel>())
        }
    }
}
