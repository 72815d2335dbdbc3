package com.caltano.platform.ui.componentCore

/**
 * Asks a web view to open its pages in the phone's own browser rather than in the app.
 */
class NativeBrowserConfig
