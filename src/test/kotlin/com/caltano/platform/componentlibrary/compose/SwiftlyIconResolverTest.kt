package com.caltano.platform.componentlibrary.compose

import com.caltano.platform.resources.images.SemanticIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwiftlyIconResolverTest {
    @Test
    fun everyIconHasABundledDrawableAndGroupedIconsShareOne() {
        val resources = RuntimeEnvironment.getApplication().resources
        SemanticIcon.entries.forEach { assertEquals("drawable", resources.getResourceTypeName(it.resID())) }
        assertEquals(SemanticIcon.Account.resID(), SemanticIcon.TabAccount.resID())
        assertEquals(SemanticIcon.Coupons.resID(), SemanticIcon.RedeemedRewards.resID())
        assertEquals(SemanticIcon.History.resID(), SemanticIcon.WalletBottomExternalUrl5.resID())
        assertNotEquals(SemanticIcon.Coupons.resID(), SemanticIcon.RedeemedCoupons.resID())
        assertEquals("ui_close", resources.getResourceEntryName(SemanticIcon.Close.resID()))
    }
}
