/*
 * Intent carrying a search query that refilters the shown links.
 */
package com.caltano.platform.feature.valtaria.alllinks

internal data class OnSearchQueryChanged(val query: String): ValtaRiaViewLinksIntent()
