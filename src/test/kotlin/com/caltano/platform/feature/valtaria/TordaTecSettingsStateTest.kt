/*
 * Checks the links TordaTecSettingsState builds for the store details route under each link type,
 * with path arguments given, empty, or left to their default, plus the argument map that
 * FLYER_DETAILS declares.
 */
package com.caltano.platform.feature.valtaria

import com.caltano.platform.framework.config.tordatec.ScreenRoute
import org.junit.Assert.assertEquals
import org.junit.Test

class TordaTecSettingsStateTest {
    /**
     * Always uses the STORE_DETAILS route. With args null, the constructor's own pathArguments
     * default applies; otherwise args is passed in.
     */
    private fun state(linkType: LinkType, args: Map<String, String>? = null) = ScreenRoute.STORE_DETAILS.let {
        if (args == null) TordaTecSettingsState(linkType = linkType, screenRoute = it, generatedLink = "")
        else TordaTecSettingsState(linkType = linkType, screenRoute = it, pathArguments = args, generatedLink = "")
    }

    @Test
    fun linksAreBuiltPerTypeWithTheRoutesArgumentsFilledIn() {
        // pathArguments gives one key per placeholder in the route, each with an empty value:
        // storeId and flyerId.
        assertEquals(linkedMapOf("storeId" to "", "flyerId" to ""), ScreenRoute.FLYER_DETAILS.pathArguments())
        assertEquals("retailacmeshop://stores/42", state(LinkType.DeepLink("acme"), mapOf("storeId" to "42")).url)
        // An empty map leaves the '{storeId}' placeholder in the link as written.
        assertEquals("https://retailacmeshop.go.applinks.example/stores/{storeId}", state(LinkType.AppLink("acme"), emptyMap()).url)
        val oneLink = state(LinkType.OneLink("acme", "t1", ""), mapOf("storeId" to "7"))
        assertEquals("https://acmeshop.onelink.me/t1?deep_link_value=/stores/7", oneLink.url)
        // url is baseUrl followed by the filled path.
        assertEquals(oneLink.baseUrl + "/stores/7", oneLink.url)
        // With the default arguments, storeId is empty, so the path ends in '/stores/'.
        assertEquals("https://acme-qa.onelink.me/t1?deep_link_value=/stores/", state(LinkType.OneLink("acme", "t1", "qa")).url)
        // A deep link gets an empty app link file URL.
        assertEquals("", state(LinkType.DeepLink("acme")).appLinkFileUrl)
        assertEquals("https://acme-qa.onelink.me/.well-known/assetlinks.json", state(LinkType.OneLink("acme", "t1", "qa")).appLinkFileUrl)
    }
}
