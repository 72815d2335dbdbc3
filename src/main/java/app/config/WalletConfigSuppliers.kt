package app.config

/**
 * The configuration factories' suppliers (each has one caller, case 0). Nothing in the
 * tree says which values this app sets, so each gives null and the builder keeps its default.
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

/** The rebates' expiry date format (RebatesConfigFactory case 0): none set, the builder's default is kept. */
class RebatesExpiryDateFormatSupplier(val id: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

/** The phone sign-in's type (DefaultsSupplier case 0): none set, the configuration's default is used. */
class PhoneAuthTypeSupplier(val id: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
