/*
 * Describes one taxonomy entry with its display data and action; linkOutUrl is its only nullable
 * field.
 */
package com.caltano.platform.feature.core.taxonomy.model

public data class TaxonomyNode(
    public val id: String,
    public val displayName: String,
    public val type: TaxonomyNodeType,
    public val imageUrl: String,
    public val action: CategoryAction,
    public val linkOutUrl: String?,
)
