package com.caltano.platform.ui.loyalty.cpgoffers

import kotlinx.serialization.Serializable

/**
 * As a data object it has one instance, and its equality and toString need no fields.
 */
@Serializable
data object OnRedeemedCpgOffersSelected : CpgOffersListIntent()
