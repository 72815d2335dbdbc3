/*
 * Input for the code verification screen: the code identifier and phone number, plus two flags
 * that default to false.
 */
package com.caltano.platform.feature.identity.presentation.codeverification

import com.caltano.platform.framework.mvi.Arguments

data class CodeVerificationArguments(
    val codeIdentifier: String,
    val phoneNumber: String,
    val traitDidRequireLinkStoreCardForAppCard: Boolean = false,
    val didRequireLinkLoyaltyIdForAppCard: Boolean = false,
): Arguments
