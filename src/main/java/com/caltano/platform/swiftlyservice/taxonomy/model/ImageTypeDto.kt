/*
 * Serializable image type: a name, a description, and integer width and height.
 */
package com.caltano.platform.swiftlyservice.taxonomy.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageTypeDto (
    val type:String,
    val description:String,
    val width:Int,
    val height:Int
)
