package scan.koin

import android.content.Context
import android.net.ConnectivityManager
import app.navigation.scan.ScanNavigationRouterDefinition
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.tordaTecHandlerQualifier
import com.caltano.platform.di.scanNavigationRouterQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.scan.presentation.navigation.ScanNavigationContextHandler
import com.caltano.platform.feature.scan.presentation.navigation.ScanNavigationRouter
import com.caltano.platform.feature.scan.presentation.navigation.ScanTordaTecHandler
import com.caltano.platform.feature.scan.presentation.permission.CameraPermissionViewModel
import com.caltano.platform.feature.scan.presentation.permission.DefaultCameraPermissionViewModel
import com.caltano.platform.feature.scan.presentation.scanner.ScannerViewModel
import com.caltano.platform.feature.scan.presentation.screen.DefaultScannerScreenViewModel
import com.caltano.platform.feature.scan.presentation.screen.ScannerScreenViewModel
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.net.AndroidNetworkConnectivityMonitor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

internal fun networkKoinModule() = module {
    single<ConnectivityManager> {
        // The cast throws if the system service is unavailable, so resolving this fails rather
        // than yielding null.
        androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    // Depends on the ConnectivityManager single above, so this module must be loaded for the
    // monitor to resolve.
    single<AndroidNetworkConnectivityMonitor>(definition = networkConnectivityMonitorDefinition)
}

internal fun scanKoinModule() = module {
    factory<CameraPermissionViewModel> { DefaultCameraPermissionViewModel(get(), get(viewModelDispatcherQualifier), get()) }
    factory<ScannerViewModel>(definition = scannerViewModelDefinition)
    factory<ScannerScreenViewModel> {
        DefaultScannerScreenViewModel(get(viewModelDispatcherQualifier), get(), get(), get())
    }

    // A factory, so every lookup builds a new router (one that hands a scanned product's details on).
    factory<BaseNavigationRouter>(scanNavigationRouterQualifier) { ScanNavigationRouterDefinition()(this, it) as BaseNavigationRouter }

    // Singletons that are also collected into the handler sets bound under their qualifiers
    single<ScanNavigationContextHandler>(createdAtStart = true) {
        // The router is resolved once, when the context is first drawn (not while the handler is
        // built at start), so this handler keeps the same router for its whole lifetime.
        val router by lazy { get<BaseNavigationRouter>(scanNavigationRouterQualifier) }
        ScanNavigationContextHandler { router }.also {
            get<MutableSet<Any>>(navigationContextHandlersQualifier).add(it)
        }
    }
    single<ScanTordaTecHandler>(createdAtStart = true) {
        // Created at start, so it is in the handler set from then on.
        ScanTordaTecHandler { get(scanNavigationRouterQualifier) }.also {
            get<MutableSet<Any>>(tordaTecHandlerQualifier).add(it)
        }
    }
}
