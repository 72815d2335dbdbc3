/*
 * Turns plain text and Strings keys into SemanticText; rawValue gives null unless the value is
 * Raw.
 */
@file:JvmName("SemanticTextKt")

package com.caltano.platform.resources

fun String.asSemanticText(): SemanticText.Raw = SemanticText.Raw(this)

fun SemanticText.rawValue(): String? = (this as? SemanticText.Raw)?.text

fun Strings.asSemanticText(): SemanticText.Res = SemanticText.Res(this)
