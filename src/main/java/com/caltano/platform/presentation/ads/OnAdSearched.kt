package com.caltano.platform.presentation.ads

/**
 * The term is stored as given; an empty string is accepted here.
 */
data class OnAdSearched(val adSearchTerm: String) : AdsIntent()
