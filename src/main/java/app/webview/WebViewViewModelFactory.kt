/*
 * Koin factory that builds a DefaultWebViewViewModel by resolving its four dependencies from the
 * given scope at call time; any parameters passed in are ignored.
 */
package app.webview

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.feature.webview.presentation.DefaultWebViewViewModel
import com.caltano.platform.feature.webview.presentation.WebViewComponentViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WebViewViewModelFactory : (Scope, ParametersHolder) -> DefaultWebViewViewModel {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ) = DefaultWebViewViewModel(
        sessionInteractor = scope.get<DefaultSessionInteractor>(),
        singleThreadDispatcher = scope.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
        webViewComponentViewModel = scope.get<WebViewComponentViewModel>(),
        viewModelDependencies = scope.get<ViewModelDependencies>(),
    )
}
