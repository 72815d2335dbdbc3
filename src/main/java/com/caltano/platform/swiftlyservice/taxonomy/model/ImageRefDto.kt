/*
 * Serializable image reference combining an ImageTypeDto and its files with an optional URL, alt
 * text and caption.
 */
package com.caltano.platform.swiftlyservice.taxonomy.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageRefDto (
    val type:ImageTypeDto,
    @Deprecated("")
    val images:List<ImageFileDto>,
    val imageUrl:String?=null,
    val altText:String?=null,
    val caption:String?=null
)
