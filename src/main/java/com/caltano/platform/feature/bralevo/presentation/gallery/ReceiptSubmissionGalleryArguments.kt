/*
 * Serializable arguments for a receipt gallery: the image paths and the index of the selected
 * image.
 */
package com.caltano.platform.feature.bralevo.presentation.gallery

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

@Serializable
public class ReceiptSubmissionGalleryArguments(
    val selectedIndex: Int,
    val imagePaths: List<String>,
) : Arguments
