/*
 * Serializable data holder with two string lists, a type string and an optional title.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

/**
 * Input lacking title decodes with null; every other field must be present.
 */
@Serializable
public data class ProductGridSLPItemDTO(
  public val products: List<String>,
  public val upcs: List<String>,
  public val type: String,
  public val title: String? = null,
)
