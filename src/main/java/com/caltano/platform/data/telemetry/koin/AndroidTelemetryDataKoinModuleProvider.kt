package com.caltano.platform.data.telemetry.koin

/**
 * The Android side of the telemetry data module: KoinStartup builds one and hands it to
 * telemetryDataModule, whose data source it selects. It holds nothing.
 */
class AndroidTelemetryDataKoinModuleProvider
