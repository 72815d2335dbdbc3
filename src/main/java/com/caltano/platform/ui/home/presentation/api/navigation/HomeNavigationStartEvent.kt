package com.caltano.platform.ui.home.presentation.api.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

/** Start events of the home tab's navigation context. */
sealed class HomeNavigationStartEvent : ExternalEvent {
    data object StartHome : HomeNavigationStartEvent()
}
