package com.caltano.platform.framework.config

import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.date.DateFormatSerializer

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any key still decodes. Every feature starts
 * off except the login prompt, which starts on. The deprecated flags stay declared so payloads
 * that still carry them map to a property.
 */
@Serializable
class ChallengesConfiguration(

    /**
     * Determines whether challenges are enabled in the app.
     */
    val challengesEnabled: Boolean = false,

    /**
     * The date format for expiry dates of challenges.
     */
    @Serializable(with = DateFormatSerializer::class)
    val expiryDateFormat: DateFormat = DateFormat.MonthDayDoubleDigit,

    /**
     * Controls whether the app prompts the user to log in before navigating.
     */
    val promptForLoginBeforeNavigating: Boolean = true,

    /**
     * Determines if the receipt scan feature is shown.
     */
    val showBraleVo: Boolean = false,

    /**
     * Indicates whether store-targeted challenges are enabled.
     */
    val storeTargetedChallengesEnabled: Boolean = false,

    //region Deprecated
    @Deprecated("No UI anymore for this - defaulted to off")
    val showChallengesKeyTile: Boolean = false,

    @Deprecated("No UI anymore for this - defaulted to off")
    val promptForPhoneNumber: Boolean = false,

    @Deprecated("No UI anymore for this - defaulted to off")
    val showAndEditPhoneNumber: Boolean = false,

    @Deprecated("No UI anymore for this - defaulted to off")
    val showPointsTotal: Boolean = false,
    //endregion

)
