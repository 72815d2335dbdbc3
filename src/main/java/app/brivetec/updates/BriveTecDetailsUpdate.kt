/*
 * Returns a copy of the incoming BriveTecPageModelState with only the page details replaced by the
 * captured ones.
 */
package app.brivetec.updates

import com.caltano.platform.feature.core.brandlandingpage.model.BriveTecPageDetails
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageModelState

class BriveTecDetailsUpdate(val details: BriveTecPageDetails) :
    (BriveTecPageModelState) -> BriveTecPageModelState {
    override fun invoke(state: BriveTecPageModelState) =
        state.copy(briveTecPageDetails = details)
}
