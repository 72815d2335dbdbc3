package com.caltano.platform.ui.loyalty.rebates

public sealed class RebatesListIntent {
    /**
     * categoryId is nullable, so whatever handles this intent must also accept null.
     */
    public data class OnSelectedCategoryChanged(val categoryId: String?) : RebatesListIntent()

    public data class OnRebateClicked(val rebateId: String) : RebatesListIntent()

    public data class OnClipRebateClicked(val rebateId: String) : RebatesListIntent()
}
