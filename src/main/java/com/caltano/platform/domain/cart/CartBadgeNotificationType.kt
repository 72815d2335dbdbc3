package com.caltano.platform.domain.cart

import com.caltano.platform.util.badgenotificationchannel.BadgeNotificationType

/**
 * The cart tab's badge: the number of items in the cart.
 */
object CartBadgeNotificationType : BadgeNotificationType
