/*
 * Describes one caller's coupon request by category, ordering and per-category limit, with
 * equality and hashing written out by hand.
 */
package com.caltano.platform.domain.loyalty.coupons

class AllCouponsByCategorySingleRequestArguments(
    val categoryId: String?,
    val selectedOrderingId: String?,
    val limitPerCategory: Int?,
) {
    // A single request never carries an overall limit, so it is always reported as null
    override fun toString(): String =
        "AllCouponsByCategorySingleRequestArguments(categoryId=$categoryId, limit=null, " +
            "limitPerCategory=$limitPerCategory, selectedOrderingId=$selectedOrderingId)"

    /**
     * Compares the same three fields that hashCode uses, so equal arguments always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllCouponsByCategorySingleRequestArguments) return false
        return categoryId == other.categoryId &&
            limitPerCategory == other.limitPerCategory &&
            selectedOrderingId == other.selectedOrderingId
    }

    /**
     * Folds as (category*961 + limit)*31 + ordering, which weights categoryId by 29791; null
     * fields count as 0, so all-null arguments hash to 0.
     */
    override fun hashCode(): Int {
        var result = (categoryId?.hashCode() ?: 0) * 961
        result = (result + (limitPerCategory?.hashCode() ?: 0)) * 31
        return result + (selectedOrderingId?.hashCode() ?: 0)
    }
}
