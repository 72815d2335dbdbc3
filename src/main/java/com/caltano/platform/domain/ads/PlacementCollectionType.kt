package com.caltano.platform.domain.ads

/**
 * The batched ad placements; a placement id selects one by the exact constant name.
 */
enum class PlacementCollectionType {
    AisleMidPage,
    CarouselMidPage,
    Unknown,
}
