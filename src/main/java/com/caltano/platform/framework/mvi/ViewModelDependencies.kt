package com.caltano.platform.framework.mvi

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.log.TelemetryLogger
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.util.Formatters

/**
 * What every view model gets besides its own interactors.
 */
class ViewModelDependencies(
    val appConfigurationProvider: AppConfigurationProvider,
    val telemetryLogger: TelemetryLogger,
    val formatters: Formatters,
    val stringProvider: SwiftlyStringProvider,
    val viewModelProvider: ViewModelProvider,
    val screenNavigationTracker: ScreenNavigationTrackerImpl,
)
