package com.caltano.platform.feature.forceupdate.presentation.koin

import org.koin.core.qualifier.StringQualifier

/** The force-update navigation router's key: the module registers the router under it, NavigationRouterProvider looks it up. */
val forceUpdatePresentationQualifier: StringQualifier = StringQualifier("ForceUpdateNavigationRouter")
