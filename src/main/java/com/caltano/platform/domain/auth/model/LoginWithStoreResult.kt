package com.caltano.platform.domain.auth.model

/** How logging in with a selected store ended; callers read the order of the constants. */
enum class LoginWithStoreResult { LOYALTY_ID_REQUIRED, SMS_CODE_EXPIRED, SUCCESS }
