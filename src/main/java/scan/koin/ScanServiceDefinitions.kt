/*
 * Holds Koin definition lambdas, typed Scope.(ParametersHolder) -> T for use as a single or
 * factory definition; each resolves its constructor arguments from the calling scope and ignores
 * its parameters.
 */
package scan.koin

import android.net.ConnectivityManager
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.scan.presentation.scanner.DefaultScannerViewModel
import com.caltano.platform.feature.scan.presentation.scanner.ScannerViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.scan.DefaultScanInteractor
import com.caltano.platform.net.AndroidNetworkConnectivityMonitor
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution fails unless a ConnectivityManager is bound in the graph.
 */
internal val networkConnectivityMonitorDefinition: Scope.(ParametersHolder) -> AndroidNetworkConnectivityMonitor = {
    AndroidNetworkConnectivityMonitor(get<ConnectivityManager>())
}

/**
 * The dispatcher is looked up by its qualifier, so an unqualified CoroutineDispatcher binding does
 * not satisfy it.
 */
internal val scannerViewModelDefinition: Scope.(ParametersHolder) -> ScannerViewModel = {
    DefaultScannerViewModel(
        get<DefaultScanInteractor>(),
        get<CoroutineDispatcher>(viewModelDispatcherQualifier),
        get<ViewModelDependencies>(),
    )
}
