package com.caltano.platform.net.client.error

/** A request that timed out (request, connect or socket); [cause] is the engine's exception. */
class SwiftlyNetworkException(cause: Throwable) : Exception(cause)
