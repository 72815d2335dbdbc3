/*
 * Holds the intent raised when an interactive content item is selected by its id.
 */
package com.caltano.platform.feature.products.presentation.api.viewmodel

import com.caltano.platform.framework.mvi.Intent

public sealed class InteractiveContentIntent {
    public data class OnInteractiveContentSelected(val id: String) : Intent
}
