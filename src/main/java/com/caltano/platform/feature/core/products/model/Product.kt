/*
 * Catalog product model with hand-written value semantics: equals compares all thirteen
 * constructor properties, hashCode folds the same properties plus a constant false slot, and
 * toString prints them with a fixed isSponsored=false. Because equals and hashCode cover the same
 * properties, equal Products also hash equally and behave consistently as map keys or set members.
 */
package com.caltano.platform.feature.core.products.model

/**
 * Represents a product in the catalog.
 *
 * @property id The unique identifier of the product.
 * @property brand The brand name of the product.
 * @property name The product name.
 * @property primaryImage The primary product image.
 * @property pricing The pricing information for the product.
 */
class Product(
    val id: String,
    val brand: String?,
    val name: String,
    val primaryImage: String,
    val pricing: Pricing,
    val flag: ProductFlag?,
    val prop65: Prop65?,
    val description: String?,
    val eligibilityCriteria: ArrayList<EligiblePrograms>?,
    val hasCoupons: Boolean,
    val aisle: String?,
    val department: String?,
    val categories: List<String>,
) {
    /**
     * Compares properties in declaration order and returns false at the first difference; nullable
     * ones count as equal when both are null, and the lists compare element by element through
     * List.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false
        if (id != other.id) return false
        if (brand != other.brand) return false
        if (name != other.name) return false
        if (primaryImage != other.primaryImage) return false
        if (pricing != other.pricing) return false
        if (flag != other.flag) return false
        if (prop65 != other.prop65) return false
        if (description != other.description) return false
        if (eligibilityCriteria != other.eligibilityCriteria) return false
        if (hasCoupons != other.hasCoupons) return false
        if (aisle != other.aisle) return false
        if (department != other.department) return false
        if (categories != other.categories) return false
        return true
    }

    /**
     * Classic 31-multiplier fold: each step multiplies the running value by 31 and adds the next
     * property's hash, using 0 for a null property, and Int overflow simply wraps. Example: id "a"
     * (hash 97) with a null brand gives 97*31+0 = 3007 after the second step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + (brand?.hashCode() ?: 0)
        result = result * 31 + name.hashCode()
        result = result * 31 + primaryImage.hashCode()
        result = result * 31 + pricing.hashCode()
        result = result * 31 + (flag?.hashCode() ?: 0)
        result = result * 31 + (prop65?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + (eligibilityCriteria?.hashCode() ?: 0)
        // isSponsored is always false
        result = result * 31 + false.hashCode()
        result = result * 31 + hasCoupons.hashCode()
        result = result * 31 + (aisle?.hashCode() ?: 0)
        result = result * 31 + (department?.hashCode() ?: 0)
        result = result * 31 + categories.hashCode()
        return result
    }

    /**
     * Concatenates properties in declaration order, printing null properties as the text null, and
     * writes isSponsored as a literal rather than reading it from a field.
     */
    override fun toString(): String =
        "Product(id=" + id + ", brand=" + brand + ", name=" + name +
            ", primaryImage=" + primaryImage + ", pricing=" + pricing + ", flag=" + flag +
            ", prop65=" + prop65 + ", description=" + description + ", eligibilityCriteria=" +
            eligibilityCriteria + ", isSponsored=false, hasCoupons=" + hasCoupons + ", aisle=" + aisle +
            ", department=" + department + ", categories=" + categories + ")"
}
