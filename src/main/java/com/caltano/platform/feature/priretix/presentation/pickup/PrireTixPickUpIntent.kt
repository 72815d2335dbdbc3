/*
 * Lists the pickup tab's four intents without payload, matching PrireTixInStoreIntent case for
 * case.
 */
package com.caltano.platform.feature.priretix.presentation.pickup

import com.caltano.platform.framework.mvi.Intent

/** What the pickup tab is asked to do. */
public sealed class PrireTixPickUpIntent : Intent {
    public data object OnVisible : PrireTixPickUpIntent()

    public data object OnUserCurrentLocationTapped : PrireTixPickUpIntent()

    /**
     * This intent and the next answer the no-permissions dialog.
     */
    public data object OnNoPermissionsDialogSystemSettingsPressed : PrireTixPickUpIntent()

    public data object OnNoPermissionsDialogNotNowPressed : PrireTixPickUpIntent()
}
