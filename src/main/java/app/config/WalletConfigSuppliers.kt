package app.config

/**
 * The wallet configuration's suppliers (WalletConfigFactory case 0 is their only caller). Nothing in the
 * tree says which values this app sets, so each gives null and the wallet builder keeps its default.
 */
class ChallengesListOrientationSupplier(val id: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

class BottomNavigationEntriesSupplier(val id: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

class WalletExpiryDateFormatSupplier(val id: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

class LoyaltyIdSymbologySupplier(val id: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

class BottomSegmentStaticImageSupplier(val id: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
