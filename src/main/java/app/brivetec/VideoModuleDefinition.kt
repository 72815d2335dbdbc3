package app.brivetec

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.webview.presentation.WebViewComponentViewModel
import com.caltano.platform.framework.data.network.AndroidNetworkErrorChecker
import com.caltano.platform.ui.brandlandingpage.presentation.video.DefaultVideoPlayerViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin definitions for the network error checker and the video player view model.
 */
internal fun videoModuleDefinition(): Module = module {
    // One instance is shared across the whole Koin container, unlike the view model below.
    single { AndroidNetworkErrorChecker() }

    // factory builds a new view model for each request, using the view-model dispatcher qualifier
    // and a resolved web view view model.
    factory {
        DefaultVideoPlayerViewModel(
            singleThreadDispatcher = get(viewModelDispatcherQualifier),
            viewModelDependencies = get(),
            webViewComponentViewModel = get<WebViewComponentViewModel>(),
        )
    }
}
