/*
 * Builds TordaTecSettingsState values for each LinkType and checks the url and the link
 * association file URLs they derive. The link type chooses the scheme and host, while the screen
 * route and its path arguments make the path.
 */
package com.caltano.platform.feature.valtaria

import com.caltano.platform.framework.config.tordatec.ScreenRoute
import org.junit.Assert.assertEquals
import org.junit.Test

/** The links and link files the link tester builds for a screen route. */
class TordaTecLinkTest {

    @Test
    fun eachLinkTypeBuildsItsLinkAndFiles_pathArgumentsFillTheRoute() {
        // Picks the first route whose value contains a '{' placeholder, so there is a path
        // argument to fill. first throws if no route has one.
        val route = ScreenRoute.entries.first { "{" in it.value }
        val argument = route.pathArguments().keys.first()
        // The route's first argument is given '42', which replaces '{argument}' in the URL.
        val appLink = TordaTecSettingsState(LinkType.AppLink("grocer"), route, mapOf(argument to "42"), generatedLink = "")
        assertEquals("https://retailgrocershop.go.applinks.example/" + route.value.replace("{$argument}", "42"), appLink.url)
        assertEquals("https://retailgrocershop.go.applinks.example/.well-known/assetlinks.json", appLink.appLinkFileUrl)

        // HOME is built without path arguments and yields a plain scheme link with the route as
        // host.
        val home = TordaTecSettingsState(LinkType.DeepLink("grocer"), ScreenRoute.HOME, generatedLink = "")
        assertEquals("retailgrocershop://home", home.url)
        // A deep link has no host, so no association file.
        assertEquals("", home.universalLinkFileUrl)

        // The encoder turns each '/' into '%2F', so the path '/home' becomes '%2Fhome' in the
        // deep_link_value parameter. The third argument, 'qa', appears as '-qa' after the brand in
        // the host.
        val oneLink = TordaTecSettingsState(LinkType.OneLink("grocer", "t1", "qa"), ScreenRoute.HOME, encodeUrl = { it.replace("/", "%2F") }, generatedLink = "")
        assertEquals("https://grocer-qa.onelink.me/t1?deep_link_value=%2Fhome", oneLink.url)
        // With an empty third argument, the host becomes 'grocershop' instead of 'grocer-qa'.
        assertEquals("https://grocershop.onelink.me/.well-known/apple-app-site-association",
            oneLink.copy(linkType = LinkType.OneLink("grocer", "t1", "")).universalLinkFileUrl)
    }
}
