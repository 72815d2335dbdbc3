/*
 * Builds a Koin module with one shared network error checker and a factory that creates a new
 * video player view model on each request, resolving its dependencies from the Koin scope.
 */
package app.brivetec

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.webview.presentation.WebViewComponentViewModel
import com.caltano.platform.framework.data.network.AndroidNetworkErrorChecker
import com.caltano.platform.ui.brandlandingpage.presentation.video.DefaultVideoPlayerViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.video.VideoPlayerViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Koin definitions for the network error checker and the video player view model.
 */
internal fun videoModuleDefinition(): Module = module {
    // single creates the checker once, lazily, and returns that same instance for every lookup.
    single { AndroidNetworkErrorChecker() }

    // The cast binds the factory to DefaultVideoPlayerViewModel, and the parameters are passed
    // along but invoke does not read them.
    factory { VideoModuleDefinition().invoke(this, it) as DefaultVideoPlayerViewModel }
}

// Builds the video player view model; briveTecModule registers it as VideoPlayerViewModel.
class VideoModuleDefinition : Function2<Scope, ParametersHolder, VideoPlayerViewModel> {
    /**
     * The dispatcher is looked up by viewModelDispatcherQualifier and the other two by type, so
     * Koin fails at creation if any of them is not registered.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): VideoPlayerViewModel =
        DefaultVideoPlayerViewModel(
            singleThreadDispatcher = scope.get(viewModelDispatcherQualifier),
            viewModelDependencies = scope.get(),
            webViewComponentViewModel = scope.get<WebViewComponentViewModel>(),
        )
}
