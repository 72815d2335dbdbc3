/*
 * Chooses whether loadData queries stores for a reward or a challenge.
 */
package com.caltano.platform.ui.loyalty.nearbystores

import kotlinx.serialization.Serializable

@Serializable
enum class ItemType {
    Challenge,
    Reward
}
