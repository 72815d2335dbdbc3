package com.caltano.platform.feature.compose.products.koin

import org.koin.core.qualifier.StringQualifier

/** The products navigation event handler's own single (it also joins the handlers' set). */
val productsComposeQualifier: StringQualifier = StringQualifier("productsNavigationEventHandler")
