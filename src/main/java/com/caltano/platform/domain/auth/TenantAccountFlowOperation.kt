package com.caltano.platform.domain.auth

/** What the shopper account still needs from the retailer: nothing, or a loyalty id linked. */
enum class TenantAccountFlowOperation { AUTHENTICATED, LINK_LOYALTY_ID }
