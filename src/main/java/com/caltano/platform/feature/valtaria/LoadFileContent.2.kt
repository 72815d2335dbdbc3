package com.caltano.platform.feature.valtaria

/**
 * Intent naming the file to load; equality is by fileUrl alone.
 */
data class LoadFileContent(
  val fileUrl: String,
): ValtaRiaIntent()
