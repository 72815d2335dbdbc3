/*
 * Builds the video page view model by resolving the view-model dispatcher, the shared dependencies
 * and a VideoPlayerViewModel from the scope. briveTecModule invokes it on each lookup of
 * BriveTecPageVideoViewModel. The player comes from the same scope, so it is produced by the
 * VideoPlayerViewModel definition in that module, built through VideoModuleDefinition.
 */
package app.brivetec

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.brandlandingpage.presentation.video.DefaultBriveTecPageVideoViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.video.VideoPlayerViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class VideoPageViewModelFactory : Function2<Scope, ParametersHolder, DefaultBriveTecPageVideoViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DefaultBriveTecPageVideoViewModel {
        // VideoPlayerViewModel is a factory in briveTecModule, so each page view model
        // receives a new player instance.
        return DefaultBriveTecPageVideoViewModel(
            singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            viewModelDependencies = scope.get<ViewModelDependencies>(),
            videoPlayerViewModel = scope.get<VideoPlayerViewModel>(),
        )
    }
}
