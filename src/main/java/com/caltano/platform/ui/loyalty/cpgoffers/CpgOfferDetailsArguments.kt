/*
 * Wraps one OfferData as navigation Arguments for the CPG offer details screen.
 */
package com.caltano.platform.ui.loyalty.cpgoffers

import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.framework.mvi.Arguments

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization requires OfferData to be serializable as well.
 */
@Serializable
public data class CpgOfferDetailsArguments(
    public val offerData: OfferData
) : Arguments
