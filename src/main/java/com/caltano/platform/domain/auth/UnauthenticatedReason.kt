package com.caltano.platform.domain.auth

/** Why the session holds no authenticated shopper. */
enum class UnauthenticatedReason { NOT_INITIALIZED, NO_AUTH_DATA, REFRESH_ERROR, ANON_SHOPPER_API_ERROR, UNKNOWN_ERROR }
