package com.caltano.platform.ui.loyalty.cpgoffers

/**
 * The CPG offer details screen takes no intents of its own: its receipt-scan child takes them.
 */
sealed interface CpgOfferDetailsIntent
