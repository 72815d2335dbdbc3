package com.caltano.platform.framework.log

data class AuthFail(
  val errorReason: String,
  val authType: String?,
) : AnalyticsEvent(
  eventName = "auth_fail",
  eventParams = mutableMapOf("errorReason" to errorReason).apply {
    /**
     * A null authType leaves the key out; errorReason is always sent.
     */
    if (authType != null) {
      put("authType", authType)
    }
  }
)
