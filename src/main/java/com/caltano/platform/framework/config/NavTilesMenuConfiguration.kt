/*
 * Holds a menu's nav tiles, in list order; an absent list decodes as empty, which default() also
 * returns.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
data class NavTilesMenuConfiguration(val navTiles: List<SelroLinType> = emptyList()) {
    companion object {
        fun default(): NavTilesMenuConfiguration = NavTilesMenuConfiguration()
    }
}
