package com.caltano.platform.util.theme

import android.content.Context

/** Light or dark display. */
enum class DisplayTheme {
    Light,
    Dark,
}

/** Gives access to the [context] whose configuration tells the display theme. */
class AndroidThemeTracker(val context: Context)
