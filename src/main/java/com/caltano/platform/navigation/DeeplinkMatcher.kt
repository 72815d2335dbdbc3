/*
 * Decides whether a URI fits a deeplink template by turning each brace placeholder into a lazy
 * group, after dropping both query strings.
 */
package com.caltano.platform.navigation

class DeeplinkMatcher {
    private val placeholderPattern = "\\{/?.*?\\}".toRegex()
    private val nestedPathPattern = "(.*?)/(.*?)".toRegex()

    fun match(deeplinkUri: String, uri: String): Boolean {
        val deeplinkPath = deeplinkUri.substringBefore("?")
        val path = uri.substringBefore("?")
        val deeplinkRegex = deeplinkPath.replace(placeholderPattern, "(.*?)").toRegex()
        // A placeholder value holding a slash fails: template a/{id} matches a/42?x=1, but a/42/b
        // puts 42/b in the group and returns false.
        return deeplinkRegex.matchEntire(path)?.groupValues?.drop(1)?.none { nestedPathPattern.matches(it) } == true
    }
}
