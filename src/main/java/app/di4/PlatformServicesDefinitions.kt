/*
 * Builds one of three platform services for Koin, resolving each dependency from the given scope:
 * an Amplitude-backed remote config source, the system connectivity manager, or the camera
 * permission view model. Any variant other than 0 or 1 builds the view model. The holder's
 * parameters are never used.
 */
package app.di4

import android.content.Context
import android.net.ConnectivityManager
import com.caltano.platform.app.external.AndroidAmplitudeExperimentNativeSdk
import com.caltano.platform.di.ioDispatcherQualifier
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.feature.scan.presentation.permission.DefaultCameraPermissionViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import com.caltano.platform.telemetry.external.DefaultAmplitudeRemoteConfigSource
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions; [variant] selects which instance is built.
internal class PlatformServicesDefinitions(
    private val variant: Int
) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return when (variant) {
            // Only the IO-qualified dispatcher is requested, so a dispatcher must be bound under
            // that qualifier or resolution fails.
            0 -> DefaultAmplitudeRemoteConfigSource(
            scope.get<AndroidAmplitudeExperimentNativeSdk>(),
            scope.get<CoroutineDispatcher>(ioDispatcherQualifier),
        )
            // The cast throws if the context returns null or another type for the connectivity
            // service.
            1 -> scope.get<Context>().getSystemService("connectivity") as ConnectivityManager
            else -> {
            val dispatcher = scope.get<CoroutineDispatcher>(backgroundDispatcherQualifier)
            val dependencies = scope.get<ViewModelDependencies>()
            val controller = scope.get<MobileSwiftlyPermissionController>()
            DefaultCameraPermissionViewModel(
            controller,
            dispatcher,
            dependencies,
        )
        }
        }
    }
}
