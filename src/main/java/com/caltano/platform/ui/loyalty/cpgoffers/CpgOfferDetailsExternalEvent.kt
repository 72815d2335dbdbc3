/*
 * Defines the closed set of events the CPG offer details screen raises through the ExternalEvent
 * contract, and makes each one serializable with kotlinx.serialization.
 */
package com.caltano.platform.ui.loyalty.cpgoffers

import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Polymorphic serialization lets a value typed as the base class record which subtype it is.
 */
@Polymorphic
@Serializable
public sealed class CpgOfferDetailsExternalEvent : ExternalEvent {

  /**
   * A singleton with no payload, so every emission is the same instance.
   */
  @Serializable
  public object CpgOfferDetailsAuthorizationRequired : CpgOfferDetailsExternalEvent()

  /**
   * Emitted when the user presses receipt scan for the given offer.
   */
  @Serializable
  public data class CpgOfferDetailsDidPressBraleVo(
    val offerData: OfferData
  ) : CpgOfferDetailsExternalEvent()
}
