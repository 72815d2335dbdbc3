/*
 * Calls loadData with false in response to a child's external event.
 */
package com.caltano.platform.ui.home

private suspend fun DefaultHomePageViewModel.handleChildExternalEvent() {
    loadData(false)
}
