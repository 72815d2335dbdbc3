/*
 * Serializable holder for UPC codes; upcs decodes to null when absent.
 */
package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.Serializable

@Serializable
public data class SponsoredProductCodesOutput(
    val upcs: List<String>? = null,
)
