/*
 * Builds the event for a successful cashback clip, where cashbackId is always a parameter and
 * title, shortName and description are added only when non-null.
 */
package com.caltano.platform.framework.log

data class CashbackClipSuccess(
  val cashbackId: String,
  val title: String?,
  val shortName: String?,
  val description: String?,
) : AnalyticsEvent(
  name = "cashback_clip_success",
  parameters = mutableMapOf("cashbackId" to cashbackId).apply {
    if (title != null) {
      put("title", title)
    }
    if (shortName != null) {
      put("shortName", shortName)
    }
    if (description != null) {
      put("description", description)
    }
  }
)
