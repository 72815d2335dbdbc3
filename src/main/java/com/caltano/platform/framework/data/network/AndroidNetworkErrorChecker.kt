package com.caltano.platform.framework.data.network

/**
 * Registered in Koin for DefaultErrorHandler; it holds no state.
 */
class AndroidNetworkErrorChecker
