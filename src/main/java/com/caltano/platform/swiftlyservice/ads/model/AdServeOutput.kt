package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.Serializable

/**
 * The ads served for a request
 * @param ads The served ads
 * @param adRef The reference of this ad response
 */

@Serializable
data class AdServeOutput(

    val ads: kotlin.collections.List<AdServerAd>,

    val adRef: kotlin.String

)
