/*
 * Rendered state of the app settings screen: the shared common and screen state plus the ordered
 * list of setting rows to show.
 */
package com.caltano.platform.feature.identity.presentation.appsettings

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState

data class AppSettingsViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val appSettings: List<AppSetting>
): ScreenViewState<AppSettingsViewState>
