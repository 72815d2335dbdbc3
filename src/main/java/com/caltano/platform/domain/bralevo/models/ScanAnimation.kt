/*
 * Holds the URL of the receipt-scan animation as a single field.
 */
package com.caltano.platform.domain.bralevo.models

data class ScanAnimation(val animationUrl: String)
