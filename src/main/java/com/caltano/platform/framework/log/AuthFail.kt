/*
 * Records an authentication failure, and authType joins the parameters only when it is non-null.
 */
package com.caltano.platform.framework.log

data class AuthFail(
  val errorReason: String,
  val authType: String?,
) : AnalyticsEvent(
  name = "auth_fail",
  parameters = mutableMapOf("errorReason" to errorReason).apply {
    if (authType != null) {
      put("authType", authType)
    }
  }
)
