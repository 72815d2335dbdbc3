package com.caltano.platform.domain.loyalty.models.rebates

/** Where a rebate stands for the shopper. */
enum class RebateState { Available, Clipped, Redeemed }

/** The decoration a rebate card shows. */
enum class RebateTag { Featured, ExpiringSoon, New }

/** Who clipped a rebate: the shopper, or the app on the shopper's behalf. */
enum class ClipSource { USER, SYSTEM }
