package com.caltano.platform.ui.componentCore

/**
 * A shopping list item's id.
 */
typealias ItemId = String
