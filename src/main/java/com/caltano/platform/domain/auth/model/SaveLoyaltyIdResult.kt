package com.caltano.platform.domain.auth.model

/** How validating a loyalty id and logging in with it ended. */
enum class SaveLoyaltyIdResult { SUCCESS, SMS_CODE_EXPIRED, SMS_CODE_INVALID, INVALID_ID, ID_ALREADY_REGISTERED }
