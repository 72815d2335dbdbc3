/*
 * Lists the in-store tab's four intents. Each is a data object without payload, so handlers match
 * on type alone.
 */
package com.caltano.platform.feature.priretix.presentation.instore

import com.caltano.platform.framework.mvi.Intent

/** What the in-store tab is asked to do. */
public sealed class PrireTixInStoreIntent : Intent {
    public data object OnVisible : PrireTixInStoreIntent()

    public data object OnUserCurrentLocationTapped : PrireTixInStoreIntent()

    /**
     * This intent and the next answer the no-permissions dialog.
     */
    public data object OnNoPermissionsDialogSystemSettingsPressed : PrireTixInStoreIntent()

    public data object OnNoPermissionsDialogNotNowPressed : PrireTixInStoreIntent()
}
