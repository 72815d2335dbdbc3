package com.caltano.platform.ui.loyalty.bralevo

import com.caltano.platform.framework.mvi.Intent
import kotlinx.serialization.Serializable

/**
 * Sealed, so every receipt-scan intent must be declared in this package and module.
 */
@Serializable
public sealed class BraleVoIntent : Intent
