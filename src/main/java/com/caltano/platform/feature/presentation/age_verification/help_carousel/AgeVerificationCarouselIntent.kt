package com.caltano.platform.feature.presentation.age_verification.help_carousel

/**
 * What the shopper can do on the help carousel.
 */
sealed interface AgeVerificationCarouselIntent {
    data object OnNextButtonClicked : AgeVerificationCarouselIntent

    data object OnSkipClicked : AgeVerificationCarouselIntent

    data object OnBackButtonClicked : AgeVerificationCarouselIntent

    data object OnDialogClosed : AgeVerificationCarouselIntent
}
