/*
 * Models the kinds of loyalty point transactions as subtypes of one sealed class. Every subtype
 * carries the same four abstract values (id, points change, resulting balance, issue date) plus a
 * nullable expiration date, and adds fields for its own case. All subtypes are data classes, so
 * equality and copy work field by field.
 */
package com.caltano.platform.domain.loyalty.models.rewards

import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import kotlinx.datetime.LocalDate

/**
 * Because the class is sealed, a when over it can cover all seven subtypes with no else branch,
 * and a new subtype must then be handled there before it compiles.
 */
public sealed class RewardTransactionDetails {
   public abstract val id: String
   public abstract val pointsChange: Int
   public abstract val resultingPointsBalance: Int
   public abstract val issuedDate: LocalDate

   /**
    * Details when a challenge was completed
    */
   public data class ChallengeCompleted(
      override val id: String, override val pointsChange: Int, override val resultingPointsBalance: Int,
      override val issuedDate: LocalDate,
      public val expirationDate: LocalDate?,
      public val challenge: Challenge?,
   ) : RewardTransactionDetails()

   /**
    * The reward may be null, so readers must handle a purchase with no attached reward.
    */
   public data class RewardPurchased(
      override val id: String, override val pointsChange: Int, override val resultingPointsBalance: Int,
      override val issuedDate: LocalDate,
      public val expirationDate: LocalDate?,
      public val reward: Reward?,
   ) : RewardTransactionDetails()

   /**
    * Here expirationDate stays nullable while amountOfDaysForExpiration is a required Int.
    */
   public data class PointsExpired(
      override val id: String, override val pointsChange: Int, override val resultingPointsBalance: Int,
      override val issuedDate: LocalDate,
      public val expirationDate: LocalDate?,
      public val amountOfDaysForExpiration: Int,
   ) : RewardTransactionDetails()

   /**
    * cashOutAmount is kept as a String, so it must be parsed before any arithmetic.
    */
   public data class PointsCashout(
      override val id: String, override val pointsChange: Int, override val resultingPointsBalance: Int,
      override val issuedDate: LocalDate,
      public val expirationDate: LocalDate?,
      public val cashOutAmount: String,
   ) : RewardTransactionDetails()

   public data class ReceiptScanned(
      override val id: String, override val pointsChange: Int, override val resultingPointsBalance: Int,
      override val issuedDate: LocalDate,
      public val expirationDate: LocalDate?,
   ) : RewardTransactionDetails()

   /**
    * Holds two separate non-null dates, issuedDate and purchaseDate, which need not match.
    */
   public data class InStorePurchase(
      override val id: String, override val pointsChange: Int, override val resultingPointsBalance: Int,
      override val issuedDate: LocalDate,
      public val expirationDate: LocalDate?,
      public val storeName: String,
      public val purchaseDate: LocalDate,
   ) : RewardTransactionDetails()

   public data class SupportAdjustment(
      override val id: String, override val pointsChange: Int, override val resultingPointsBalance: Int,
      override val issuedDate: LocalDate,
      public val expirationDate: LocalDate?,
      public val reason: String,
   ) : RewardTransactionDetails()
}
