package com.caltano.platform.resources

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AndroidSwiftlyStringProviderTest {
    private val provider = AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication())

    @Test
    fun everyKeyHasAStringAndTextsResolveByKind() {
        // each Strings key is looked up by its name, so each needs a string resource
        Strings.entries.forEach { provider.string(it) }
        assertEquals("OK", provider.string(Strings.common_ok))
        assertEquals("Minimum redemption: 500", provider.formatted(Strings.balance_summary_minimum_redemption_label, 500))
        assertEquals("2 items", provider.pluralFormatted(Strings.shopping_list_item_quantity, 2, 2))
        assertEquals("1 item", provider.string(SemanticText.PluralFormattedRes(Strings.shopping_list_item_quantity, 1, listOf(1))))
        assertEquals("plain", provider.string(SemanticText.Raw("plain")))
        assertEquals("Cancel", provider.string(Strings.common_cancel.asSemanticText()))
    }

    @Test(expected = NoSuchFieldException::class)
    fun aKeyWithoutPluralsThrowsWhenReadAsPlural() {
        // a key with no plurals resource cannot be read as a plural
        provider.string(SemanticText.PluralRes(Strings.common_ok, 1))
    }
}
