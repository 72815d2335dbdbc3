package com.caltano.salfs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import app.scan.ScanCodeHandler
import com.caltano.platform.feature.scan.presentation.AndroidScannerScreenViewModel
import com.caltano.platform.ui.shoppinglist.navigation.ShoppingListNavigationContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import java.net.URL

/** J12 and J14-J20 from the app's start, signed in, as a user taps, types, scans and follows links (a tall screen, so the home feed shows whole). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h2400dp")
class ProductsJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun boot() {
            Device.boot()
        }
    }

    @After
    fun stop() = Device.stop()

    private fun home(vararg remoteConfig: Pair<String, Any>) {
        Device.start(null, *remoteConfig)
        Device.signIn()
    }

    private fun tags() = Device.nodes().mapNotNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } }

    /** The texts in the text fields on screen (a write-in item is one). */
    private fun fields() = Device.nodes().mapNotNull { it.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text }

    /** The keyboard's search key in the focused search bar. */
    private fun pressSearch() {
        Device.nodes().first { it.config.contains(SemanticsActions.OnImeAction) }.config[SemanticsActions.OnImeAction].action!!()
        Device.idle(2000)
    }

    @Test
    fun theHomeFeedShowsBreakfastProductsAtTheStoresPricesAndTheShoppersCoupons() {
        home()

        // J12: the category preview asks for the home store's prices, and the coupon carousel holds its category's coupons.
        assertTrue(Device.waitFor("Breakfast favourites"))
        assertTrue(Device.waitFor("$4.19"))
        assertTrue(Device.has("$8.99"))
        assertFalse(Device.has("Select a store"))
        assertTrue(Device.waitFor("$1.50"))
        assertTrue(Device.has("$2.00"))
        assertFalse(Device.has("Carousel empty state"))
    }

    @Test
    fun aCategoryShowsItsTitleAndBackAndItsProductsOpenTheirDetails() {
        home()
        Device.click("Products")
        Device.click("Dairy & Eggs")

        // J14: the list's own top bar: the category's name, back and search over its products.
        assertTrue(Device.waitFor("Hill Country - Sharp Cheddar Cheese 8 oz"))
        assertTrue(Device.texts().containsAll(listOf("Dairy & Eggs", "ArrowBack", "Search")))
        Device.click("2% Reduced Fat Milk")
        assertTrue(Device.waitFor("Details"))
        assertTrue(Device.has("$3.69"))
        Device.click("ArrowBack")
        Device.click("ArrowBack")
        assertTrue(Device.has("Beverages"))
        assertFalse(Device.has("Hill Country - Sharp Cheddar Cheese 8 oz"))
    }

    @Test
    fun aLinkedProductShowsItsPriceAndOffersAndGoesOnTheList() {
        home()
        Device.link("grocerapp://products/p-1003")

        // J15: the store's price and the sale price, the product's coupon, and the add-to-list button.
        assertTrue(Device.waitFor("Greek Yogurt Plain 32 oz"))
        assertTrue(Device.texts().containsAll(listOf("$5.49", "$4.49", "Qualifying coupons", "$1.00")))
        Device.click("SwiftlyButtonAddToList")
        assertTrue("SwiftlyButtonAddedToList" in tags())
        assertTrue("p-1003" in URL("${Device.backend}/shopping-list/api/v1/shopping-lists/default").readText())
    }

    @Test
    fun aSearchShowsResultsOnTheSearchKeyAndThenItsHistory() {
        home()
        Device.click("Bar default hint")
        Device.type("milk")

        // J16: typing alone searches nothing; the search key does, and an emptied bar shows the history.
        assertFalse(Device.has("Results products"))
        pressSearch()
        assertTrue(Device.texts().containsAll(listOf("Results products: 2", "Meadow Farms - Whole Milk 1 Gallon")))
        Device.type("")
        assertTrue(Device.has("HISTORY"))
        assertTrue(Device.has("milk"))
    }

    @Test
    fun theSearchBarsCloseIconEmptiesItAndShowsTheHistory() {
        home()
        Device.click("Bar default hint")
        Device.type("milk")
        pressSearch()
        assertTrue(Device.has("Results products: 2"))

        Device.click("Close")
        assertFalse("milk" in fields())
        assertFalse(Device.has("Results products"))
        assertTrue(Device.has("HISTORY"))
    }

    @Test
    fun aScannedCodeLeadsToItsProductOrSaysItIsNotFound() {
        home()
        Device.click("Scan")
        val scanner = viewModels(Device.activity!!.get().viewModelStore).filterIsInstance<AndroidScannerScreenViewModel>().single()

        // J17: no camera frames here, so the codes go to the handler the barcode analyser calls.
        ScanCodeHandler(scanner)("999999999999", "")
        assertTrue(Device.waitFor("Not found"))
        ScanCodeHandler(scanner)("041303001035", "")
        assertTrue(Device.waitFor("Greek Yogurt Plain 32 oz"))
        assertTrue(Device.has("Details"))
    }

    @Test
    fun aRebatesReceiptScanUploadsAPhotoChosenFromTheGallery() {
        home("rebates_cta_style" to "ScanOnly")
        Device.link("grocerapp://rebates/r-701")

        // J18: no camera frames here; the device's gallery hands back a photo, which the preview shows and the upload sends.
        scanReceipt()
        assertTrue(Device.waitFor("Receipt submitted"))
        Device.click("OK")
        assertTrue(Device.waitFor("Fizz Co Sparkling Water 8 pk"))
    }

    @Test
    fun aReceiptTheScannerRejectsEndsInTheErrorState() {
        home("rebates_cta_style" to "ScanOnly")
        Device.link("grocerapp://rebates/r-701")
        scanReceipt()
        Device.click("OK")

        // The same photo again for the same rebate: the receipt scanner rejects it as a duplicate.
        scanReceipt()
        assertTrue(Device.waitFor("Error"))
        assertFalse(Device.has("Receipt submitted"))
        Device.click("OK")
        assertTrue(Device.waitFor("Fizz Co Sparkling Water 8 pk"))
    }

    @Test
    fun aClippedRebatesReceiptScanUnderClipAndScanUploadsAPhoto() {
        home("rebates_cta_style" to "ClipAndScan")
        Device.link("grocerapp://rebates/r-702")

        // J18: the clipped rebate's details show the receipt scan beside the clip button.
        scanReceipt()
        assertTrue(Device.waitFor("Receipt submitted"))
    }

    /** From a rebate's details: its receipt scan, a photo from the device's gallery, the preview's submit. */
    private fun scanReceipt() {
        Device.click("Receipt scan")
        Device.click("Receipt")
        val activity = Device.activity!!.get()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = Uri.parse("content://media/external/images/media/7")
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        shadowOf(activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(jpeg.toByteArray()))
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertTrue(Device.waitFor("1/1"))
        Device.click("Submit receipt")
    }

    /** The view models of [store] and of the navigation back stack entries under it. */
    private fun viewModels(store: ViewModelStore): List<ViewModel> = store.keys().map { store[it]!! }.flatMap { model ->
        if (model.javaClass.simpleName != "NavControllerViewModel") listOf(model)
        else (model.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(model) as Map<*, *>)
            .values.flatMap { viewModels(it as ViewModelStore) }
    }

    @Test
    fun itemsAddedToTheListShowInTheListTabAndCanBeCheckedOffWrittenInAndReordered() {
        home("is_reorder_enabled" to true)
        Device.click("SwiftlyButtonAddToList")
        Device.click("List")
        assertEquals(ShoppingListNavigationContext.INSTANCE, Device.context)

        // J19: the list as the shopping-list service keeps it, the added product last; a tap on its box checks it off.
        assertTrue(Device.waitFor("Greek Yogurt Plain 32 oz"))
        assertTrue(Device.texts().containsAll(listOf("4 items", "1 completed item", "Whole Milk 1 Gallon")))
        Device.click("CheckBoxOutline", 3)
        assertTrue(Device.waitFor("2 completed items"))
        Device.click("Search bar hint")
        Device.type("Paper plates")
        Device.click("Add item: Paper plates")
        Device.back()
        assertTrue(Device.has("4 items"))
        assertTrue("Paper plates" in fields())
        val list = URL("${Device.backend}/shopping-list/api/v1/shopping-lists/default").readText()
        assertTrue(list, "\"title\":\"Paper plates\"" in list)
        assertTrue(list, Regex("\"title\":\"Greek Yogurt Plain 32 oz\"[^}]*\"status\":\"COMPLETED\"").containsMatchIn(list))

        // A long press on the write-in's box (its text field takes long presses for selection) and a drag to the top.
        assertEquals(listOf("Paper towels", "Paper plates"), fields().takeLast(2))
        drag("Paper plates", -1000f)
        assertEquals(listOf("Paper plates", "Paper towels"), fields().takeLast(2))
        val reordered = URL("${Device.backend}/shopping-list/api/v1/shopping-lists/default").readText()
        assertTrue(reordered, reordered.indexOf("Paper plates") < reordered.indexOf("Whole Milk 1 Gallon"))
    }

    /** Presses the box of the list row that holds [field] for a second, drags it by [dy] pixels and lets go. */
    private fun drag(field: String, dy: Float) {
        fun SemanticsNode.all() = generateSequence(listOf(this)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten()
        val row = Device.nodes().first { node -> node.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "SwipeableRow" &&
            node.all().any { it.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text == field } }
        val box = row.all().first { "CheckBoxOutline" in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }.boundsInWindow.center
        val window = Device.activity!!.get().window.decorView
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, box.x, y, 0).run { window.dispatchTouchEvent(this); recycle() }
        touch(MotionEvent.ACTION_DOWN, box.y)
        Device.idle(1000)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, box.y + dy * it / 10); Device.idle(100) }
        touch(MotionEvent.ACTION_UP, box.y + dy)
        Device.idle(2000)
    }

    @Test
    fun theListSearchMarksAWriteInTheListAlreadyHolds() {
        home()
        Device.click("List")
        Device.click("Search bar hint")

        // The add row's icon: a check for a write-in already on the list, a plus sign for a new one.
        Device.type("Paper towels")
        assertTrue(Device.waitFor("Check"))
        Device.type("Paper plates")
        assertTrue(Device.waitFor("Add"))
        assertFalse(Device.has("Check"))
    }

    @Test
    fun theListSearchKeepsItsWriteInRowWhileTypingAndShowsResultsOnTheSearchKey() {
        home()
        Device.click("List")
        Device.click("Search bar hint")
        Device.type("Mil")
        Device.type("Milk")

        // J20: the options follow the typing; the search key brings the results under the add row.
        assertTrue(Device.has("Add item: Milk"))
        assertFalse(Device.has("Search results"))
        pressSearch()
        assertTrue(Device.texts().containsAll(listOf("Add item: Milk", "Search results: 2 Milk", "Meadow Farms - 2% Reduced Fat Milk 1 Gallon")))
    }
}
