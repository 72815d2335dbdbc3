package com.caltano.platform.feature.core.taxonomy.model

/**
 * What tapping a category does: open its products (NAV) or its link-out page (LINK). The names
 * are what the service sends.
 */
enum class CategoryAction {
    NAV,
    LINK,
}
