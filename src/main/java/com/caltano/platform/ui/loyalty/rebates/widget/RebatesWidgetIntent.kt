package com.caltano.platform.ui.loyalty.rebates.widget

/**
 * The widget takes no intents of its own: its children take them.
 */
sealed interface RebatesWidgetIntent
