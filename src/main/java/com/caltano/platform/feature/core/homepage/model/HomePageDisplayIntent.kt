package com.caltano.platform.feature.core.homepage.model

/** The service's display intents by name; any other value is UNKNOWN. */
enum class HomePageDisplayIntent {
    HideEmpty,
    ShowAlways,
    UNKNOWN,
}
