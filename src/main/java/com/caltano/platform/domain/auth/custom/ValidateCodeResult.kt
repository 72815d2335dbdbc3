package com.caltano.platform.domain.auth.custom

/** What the backend answered to a phone code: a sign-in token, or an action still required. */
sealed interface ValidateCodeResult
