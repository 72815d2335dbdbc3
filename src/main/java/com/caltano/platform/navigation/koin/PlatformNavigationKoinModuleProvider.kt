package com.caltano.platform.navigation.koin

import com.caltano.platform.framework.ui.navigation.NavigationConfiguration

/** Hands the host's navigation configuration to the navigation module. */
class PlatformNavigationKoinModuleProvider(val navigationProvider: NavigationConfiguration)
