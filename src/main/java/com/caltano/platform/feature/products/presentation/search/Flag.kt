/*
 * A toggleable filter option with a display title, a name and a checked state.
 */
package com.caltano.platform.feature.products.presentation.search

public data class Flag(val title: String, val name: String, val isChecked: Boolean)
