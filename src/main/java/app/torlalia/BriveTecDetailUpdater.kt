/*
 * Copies a BriveTecProductSubpageModelState with storeId taken from the captured detail. A null
 * detail sets storeId to null.
 */
package app.torlalia

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageModelState

class BriveTecDetailUpdater(@JvmField val detail: StoreDetailV2?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        (value as BriveTecProductSubpageModelState).copy(storeId = detail?.storeId)
}
