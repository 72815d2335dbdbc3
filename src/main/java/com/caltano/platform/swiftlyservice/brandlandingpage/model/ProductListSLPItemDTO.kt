/*
 * Same shape as the grid item: two string lists, type and optional title, serialized.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

/**
 * Only title has a default, so only title may be missing when decoding.
 */
@Serializable
public data class ProductListSLPItemDTO(
  public val products: List<String>,
  public val upcs: List<String>,
  public val type: String,
  public val title: String? = null,
)
