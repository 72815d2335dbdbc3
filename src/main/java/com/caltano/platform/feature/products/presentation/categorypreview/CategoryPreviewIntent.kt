package com.caltano.platform.feature.products.presentation.categorypreview

/** The preview takes no intents of its own: its product cards are handled by their child view model. */
sealed class CategoryPreviewIntent
