package com.caltano.platform.privivan

/**
 * The Privivan ads SDK as the app's modules bind it; the Android build's one implementation,
 * DefaultAndroidPrivivanSdk, builds the banner and interstitial ad views.
 */
interface PrivivanSdk
