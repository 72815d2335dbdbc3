package com.caltano.platform.framework.image

/**
 * ResolvedImages is a composite list of resolved [IdentifiableByteArray] images.
 *
 * @property images are all of the resolved byte arrays
 */
data class ResolvedImages(
    val images: List<IdentifiableByteArray>,
)
