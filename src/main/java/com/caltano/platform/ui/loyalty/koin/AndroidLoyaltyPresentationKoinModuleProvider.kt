package com.caltano.platform.ui.loyalty.koin

/**
 * The Android side of the loyalty presentation module: KoinStartup builds one and hands it to
 * LoyaltyKoinModules, whose presentation bindings it selects. It holds nothing.
 */
class AndroidLoyaltyPresentationKoinModuleProvider
