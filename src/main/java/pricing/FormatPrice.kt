package pricing

/**
 * A price text from the cart service ("3.99") shown with the cart's currency symbol ("$3.99").
 */
fun formatPrice(currencySymbolText: String, priceText: String): String = currencySymbolText + priceText
