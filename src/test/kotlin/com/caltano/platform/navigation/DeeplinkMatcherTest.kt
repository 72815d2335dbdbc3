/*
 * Checks which concrete URLs DeeplinkMatcher accepts for patterns with {name} placeholders, across
 * custom schemes, https links and bare paths.
 */
package com.caltano.platform.navigation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DeeplinkMatcherTest {
    private val matcher = DeeplinkMatcher()

    @Test
    fun placeholdersMatchOneSegmentAndQueriesAreIgnored() {
        assertTrue(matcher.match("grocerapp://product/{id}", "grocerapp://product/42"))
        // The pattern's own query placeholder still matches when the URL supplies a value.
        assertTrue(matcher.match("https://links.grocerapp.example/search?q={q}", "https://links.grocerapp.example/search?q=milk"))
        // Two placeholders each take one segment, and the trailing ?x=1 plays no part in the
        // match.
        assertTrue(matcher.match("/flyer/{flyerId}/{storeId}", "/flyer/7/12?x=1"))
        // A placeholder never takes a "/", so a longer path is another route.
        assertFalse(matcher.match("grocerapp://product/{id}", "grocerapp://product/42/reviews"))
        // Literal segments must match exactly: category is not product.
        assertFalse(matcher.match("grocerapp://product/{id}", "grocerapp://category/42"))
    }
}
