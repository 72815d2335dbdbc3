/*
 * Checks under Robolectric how semantic icons and images map to bundled drawables. Every icon and
 * every image must resolve to a drawable. Some icon pairs must share one drawable and Coupons and
 * RedeemedCoupons must differ. Close must point at the ui_close entry.
 */
package com.caltano.platform.componentlibrary.compose

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwiftlyIconResolverTest {
    @Test
    fun everyIconAndImageHasABundledDrawableAndGroupedIconsShareOne() {
        val resources = RuntimeEnvironment.getApplication().resources
        // getResourceTypeName throws for an id the resources lack, so this line also proves that
        // each id exists.
        SemanticIcon.entries.forEach { assertEquals("drawable", resources.getResourceTypeName(it.resID())) }
        assertEquals(SemanticIcon.Account.resID(), SemanticIcon.TabAccount.resID())
        // RedeemedRewards shares Coupons' drawable, but RedeemedCoupons, checked two lines below,
        // must not.
        assertEquals(SemanticIcon.Coupons.resID(), SemanticIcon.RedeemedRewards.resID())
        assertEquals(SemanticIcon.History.resID(), SemanticIcon.WalletBottomExternalUrl5.resID())
        assertNotEquals(SemanticIcon.Coupons.resID(), SemanticIcon.RedeemedCoupons.resID())
        assertEquals("ui_close", resources.getResourceEntryName(SemanticIcon.Close.resID()))
        // Images resolve by their numeric ids, which the resources keep.
        SemanticImage.entries.forEach { assertEquals("drawable", resources.getResourceTypeName(it.resID())) }
        // Pins the first image entry to one exact id, so reordering the entries breaks this line.
        assertEquals(0x7f0800bb, SemanticImage.entries[0].resID())
    }
}
