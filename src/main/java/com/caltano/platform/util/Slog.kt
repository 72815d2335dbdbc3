package com.caltano.platform.util

import co.touchlab.kermit.DefaultFormatter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.StaticConfig
import co.touchlab.kermit.platformLogWriter

internal var logger = Logger(
    config = StaticConfig(
        minSeverity = Severity.Verbose,
        logWriterList = listOf(platformLogWriter(DefaultFormatter)),
    ),
    tag = ""
)
