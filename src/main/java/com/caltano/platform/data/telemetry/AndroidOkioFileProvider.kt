package com.caltano.platform.data.telemetry

import android.content.Context

/**
 * Gives the telemetry batcher the context whose files directory holds its pending events.
 */
class AndroidOkioFileProvider(val context: Context)
