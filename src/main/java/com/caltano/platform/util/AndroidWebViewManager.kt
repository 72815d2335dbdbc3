package com.caltano.platform.util

/** The app's single holder for web view settings, bound once in Koin. */
class AndroidWebViewManager
