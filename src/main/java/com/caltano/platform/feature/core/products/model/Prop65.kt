/*
 * Prop65 notice data: a title, subhead and url, all required.
 */
package com.caltano.platform.feature.core.products.model

data class Prop65(
    val title: String,
    val subhead: String,
    val url: String,
)
