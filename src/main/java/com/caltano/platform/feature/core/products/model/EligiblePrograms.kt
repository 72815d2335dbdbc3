package com.caltano.platform.feature.core.products.model

/** The benefit programs a product can be bought with (the service's HSA_EBT, FSA_EBT, SNAP_EBT). */
enum class EligiblePrograms {
    HSA,
    FSA,
    SNAP,
}
