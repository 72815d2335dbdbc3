/*
 * Serializable scan settings; missing fields fall back to scanning on and MaxScanNumber.Ten
 * captures.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
public data class ScanConfiguration public constructor(
    val scanEnabled: Boolean = true,
    val maxReceiptCaptures: MaxScanNumber = MaxScanNumber.Ten,
)
