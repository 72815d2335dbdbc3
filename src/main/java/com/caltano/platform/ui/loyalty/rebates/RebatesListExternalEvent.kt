/*
 * Defines the closed, serializable set of events the rebates list reports outward through
 * ExternalEvent. Click events carry what a receiver needs, such as a rebate id or a view-all fetch
 * mode and headline, and the remaining cases are payload-free singletons.
 */
package com.caltano.platform.ui.loyalty.rebates

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.objects.ListOfPairs
import kotlinx.serialization.Serializable

/**
 * Every subclass is annotated too, because the sealed parent's serializer covers only serializable
 * subclasses.
 */
@Serializable
public sealed class RebatesListExternalEvent : ExternalEvent {
    /**
     * User taps a rebate
     */
    @Serializable
    public data class DidClickRebate(
        val rebateId: String,
        val screenAttributes: ListOfPairs<String, String>? = null,
    ) : RebatesListExternalEvent()

    /**
     * User taps view all
     */
    @Serializable
    public data class DidClickViewAll(
        val dataFetchParam: RebatesListDataFetchMode?,
        val headlineTitle: String?,
    ) : RebatesListExternalEvent()

    @Serializable
    public data object AuthorizationRequired : RebatesListExternalEvent()

    @Serializable
    public data object DidClickSignUp : RebatesListExternalEvent()

    @Serializable
    public data object DidClickSignIn : RebatesListExternalEvent()

    @Serializable
    public data object DidClickEmptyStateButton : RebatesListExternalEvent()

    @Serializable
    public data object DidSelectCustomViewAll : RebatesListExternalEvent()
}
