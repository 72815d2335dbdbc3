package com.caltano.platform.compose.componentlib.koin

import org.koin.core.qualifier.StringQualifier

/** The component library's navigation event handler, kept apart from the other handlers' definitions. */
val componentLibraryNavigationQualifier: StringQualifier = StringQualifier("componentLibraryNavigationEventHandler")
