package app.di.registry

import com.caltano.platform.di.cartCheckoutQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.feature.core.cashback.DefaultCashbackRepository
import com.caltano.platform.feature.data.cashback.DefaultCashbackRemoteDataSource
import com.caltano.platform.feature.webview.presentation.DefaultWebViewComponentViewModel
import com.caltano.platform.feature.webview.presentation.JSMessageHandlerConfig
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

internal fun webViewCashbackDefinitions(): Module = module {
    // A new view model is built per request. Its handler config is looked up under the checkout
    // qualifier, so an unqualified JSMessageHandlerConfig does not satisfy it.
    factory {
        DefaultWebViewComponentViewModel(
            get<DefaultSessionInteractor>(),
            get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
            get<JSMessageHandlerConfig>(qualifier = cartCheckoutQualifier),
            get<ViewModelDependencies>(),
        )
    }
    // Single, so all cashback consumers share one repository and one remote data source.
    single {
        DefaultCashbackRepository(
            get<DefaultCashbackRemoteDataSource>(),
        )
    }
}
