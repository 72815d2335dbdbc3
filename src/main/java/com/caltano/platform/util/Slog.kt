package com.caltano.platform.util

import co.touchlab.kermit.DefaultFormatter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.StaticConfig
import co.touchlab.kermit.platformLogWriter

@JvmField
internal var logger = Logger(
    config = StaticConfig(
        minSeverity = Severity.Verbose,
        logWriterList = listOf(platformLogWriter(DefaultFormatter)),
    ),
    tag = ""
)

/** The app's logger under its short name. */
internal var slog: Logger
    get() = logger
    set(value) {
        logger = value
    }

/** The app's logger, as the timing logs of the data layer call it. */
internal val SlogMain: Logger
    get() = logger

/** The shopping list's log, tagged "ShoppingList". */
@JvmField
internal val shoppingList: Logger = logger.withTag("ShoppingList")
