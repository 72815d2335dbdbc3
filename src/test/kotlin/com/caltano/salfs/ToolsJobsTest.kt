package com.caltano.salfs

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J46 from the app's start of an internal build: the routing-link tester. */
@RunWith(RobolectricTestRunner::class)
// A phone tall enough that the link tester's file content, its last row, is on screen.
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class ToolsJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun boot() { Device.boot() }
    }

    @Before
    fun internalBuild() {
        // The tools open only in an internal (debuggable) build: start the app again as one.
        startAsInternalBuild()
    }

    @After
    fun stop() = Device.stop()

    @Test
    fun theLinkTesterGeneratesTheAppsLinkAndReadsItsAssociationFile() {
        Device.start()
        Device.signIn()
        Device.link("grocerapp://settings")

        // J46: the app short name typed goes into the generated app link, and the link host's association file is read.
        Device.type("grocer")
        Device.click("Generate Link")
        assertTrue(Device.has("https://retailgrocershop.go.applinks.example/home"))
        Device.click("Association File")
        assertTrue(Device.waitFor("A1B2C3D4E5.com.caltano.salfs"))
    }
}
