/*
 * Holds a wallet's cashback amounts, each as display text and cents.
 */
package com.caltano.platform.domain.loyalty.models.wallet

/**
 * The display strings are nullable, but the cent amounts are always present.
 */
data class WalletCashback(
    val cashbackDisplay: String?,
    val cashbackInCents: Int,
    val expiringSoonDisplay: String?,
    val expiringSoonInCents: Int,
)
