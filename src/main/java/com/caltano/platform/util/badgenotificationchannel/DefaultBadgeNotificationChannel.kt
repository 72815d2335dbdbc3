package com.caltano.platform.util.badgenotificationchannel

import kotlinx.coroutines.flow.MutableStateFlow

/** What a badge is for, such as the cart tab's item count. */
interface BadgeNotificationType

/** What a badge shows: a [count], and [label], the most it shows before "+" (99 gives "99+"). */
data class BadgeNotification(val count: Long?, val label: Int?)

/**
 * The badges the tab bar shows, by type. Whoever owns a badge (the cart for its count) puts its
 * notification here; the tab bar collects the map.
 */
class DefaultBadgeNotificationChannel {
    val notifications: MutableStateFlow<Map<BadgeNotificationType, BadgeNotification>> = MutableStateFlow(emptyMap())
}
