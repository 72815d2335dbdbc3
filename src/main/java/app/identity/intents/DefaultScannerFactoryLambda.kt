/*
 * Performs one of two jobs, chosen by selector. With 0 it fills a lazy list with one item per
 * notification setting, using lambdas built from the view state's list. With any other value it
 * acts as a Koin factory. It pulls a dispatcher, shared view-model dependencies and the
 * camera-permission and scanner view models from the scope, then builds a
 * DefaultScannerScreenViewModel from them. Both arguments are cast, so the caller must pass the
 * types its selector expects.
 */
package app.identity.intents

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.identity.compose.notificationsettings.NotificationSettingsItemContentLambda
import com.caltano.platform.feature.identity.compose.notificationsettings.NotificationSettingsItemKeyLambda
import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSettingsViewState
import com.caltano.platform.feature.scan.presentation.permission.CameraPermissionViewModel
import com.caltano.platform.feature.scan.presentation.scanner.ScannerViewModel
import com.caltano.platform.feature.scan.presentation.screen.DefaultScannerScreenViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefaultScannerFactoryLambda(
    private val selector: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (selector) {
            0 -> {
                val items = p1 as LazyListIntervalContent
                val state = p2 as NotificationSettingsViewState
                // The count and both lambdas read the same list, so every index from 0 to size - 1
                // stays in step. An empty list adds no items.
                val itemCount = state.notificationSettings.size
                val contentTypeLambda = NotificationSettingsItemKeyLambda(state.notificationSettings)
                val itemContentLambda = NotificationSettingsItemContentLambda(state.notificationSettings)
                // Wraps the content lambda as a tracked composable lambda so Compose can recompose
                // each item's content.
                val itemContent = ComposableLambdaImpl(
                    key = -632812321,
                    tracked = true,
                    block = itemContentLambda,
                )
                // A null key makes the lazy list key items by position, so an item's remembered
                // state follows its index, not a particular setting.
                items.items(
                    count = itemCount,
                    key = null,
                    contentType = contentTypeLambda,
                    itemContent = itemContent,
                )
                Unit
            }
            else -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // Each scope.get resolves through Koin and throws if no definition matches. The
                // dispatcher is the one registered under viewModelDispatcherQualifier, not an
                // unqualified one.
                val dispatcher = scope.get<CoroutineDispatcher>(
                    qualifier = viewModelDispatcherQualifier,
                    parameters = null,
                )
                val defaultDispatcher = dispatcher
                val dependencies = scope.get<ViewModelDependencies>(
                    qualifier = null,
                    parameters = null,
                )
                val viewModelDependencies = dependencies
                // Both child view models come from the same scope, so whether they are fresh or
                // shared depends on how those types are registered there.
                val cameraPermissionViewModel = scope.get<CameraPermissionViewModel>(
                    qualifier = null,
                    parameters = null,
                )
                val scannerModel: ScannerViewModel = scope.get<ScannerViewModel>(
                    qualifier = null,
                    parameters = null,
                )
                val scannerViewModel = scannerModel
                // The new view model is the branch's result and is returned to the caller as the
                // factory output.
                DefaultScannerScreenViewModel(
                    defaultDispatcher = defaultDispatcher,
                    viewModelDependencies = viewModelDependencies,
                    cameraPermissionViewModel = cameraPermissionViewModel,
                    scannerViewModel = scannerViewModel,
                )
            }
        }
    }
}
