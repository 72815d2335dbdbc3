/*
 * Resolves a SemanticImage to a Compose Painter in the same way icons are resolved. An override
 * from the shared SwiftlyImageResources.instance image map wins when it is a SwiftlyAndroidImage;
 * otherwise resID supplies a built-in resource id. The fallback table keys on ordinal, so its
 * results depend on the declared order of SemanticImage cases.
 */
package com.caltano.platform.componentlibrary.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.resources.images.SwiftlyImageResources

/**
 * resID runs only when the map gives no SwiftlyAndroidImage. Its throwing else branch is therefore
 * reached only for an image that has neither an override nor a table entry.
 */
@Composable
public fun SemanticImage.painter(): Painter =
  (SwiftlyImageResources.instance.imageMap[this] as? SwiftlyAndroidImage)?.let { painterResource(it.resId) }
    ?: painterResource(resID())

// Fallback drawable resource IDs, keyed by the declaration order of SemanticImage.
internal fun SemanticImage.resID(): Int = when (ordinal) {
  // Inserting, removing or reordering SemanticImage cases shifts ordinals and pairs images with
  // different ids without any build error. Ordinal 94 and above reach the else branch and throw
  // NoWhenBranchMatchedException.
  0 -> 2131230907
  1 -> 2131230908
  2 -> 2131230909
  3 -> 2131230910
  4 -> 2131230911
  5 -> 2131230912
  6 -> 2131230913
  7 -> 2131230914
  8 -> 2131230915
  9 -> 2131230916
  10 -> 2131230917
  11 -> 2131230918
  12 -> 2131230919
  13 -> 2131230920
  14 -> 2131230922
  15 -> 2131230923
  16 -> 2131230924
  17 -> 2131230925
  18 -> 2131230926
  19 -> 2131230927
  // Ordinals 20 and 27 return one shared id, as do 22 and 29, and 23 and 30. The ids do not rise
  // with the ordinal, so no id can be computed from the ordinal alone.
  20,
  27,
  -> 2131230928
  21 -> 2131230930
  22,
  29,
  -> 2131230929
  23,
  30,
  -> 2131230932
  24 -> 2131230933
  25 -> 2131230931
  26 -> 2131230935
  28 -> 2131230934
  31 -> 2131230936
  32 -> 2131230937
  33 -> 2131230938
  34 -> 2131230939
  35 -> 2131230940
  36 -> 2131230985
  37 -> 2131230986
  38 -> 2131230987
  39 -> 2131230942
  40 -> 2131230943
  41 -> 2131230944
  42 -> 2131230945
  43 -> 2131230946
  44 -> 2131230947
  45 -> 2131230948
  46 -> 2131230949
  47 -> 2131230999
  48 -> 2131230950
  49 -> 2131230951
  50 -> 2131230952
  51 -> 2131230953
  52 -> 2131230954
  53 -> 2131230961
  54 -> 2131230962
  55 -> 2131230963
  56 -> 2131230964
  57 -> 2131230965
  58 -> 2131230966
  59 -> 2131230967
  60 -> 2131230968
  61 -> 2131230955
  62 -> 2131230956
  63 -> 2131230957
  64 -> 2131230958
  65 -> 2131230959
  66 -> 2131230960
  67 -> 2131230969
  68 -> 2131230970
  69 -> 2131230977
  70 -> 2131230978
  71 -> 2131230979
  72 -> 2131230980
  73 -> 2131230981
  74 -> 2131230982
  75 -> 2131230983
  76 -> 2131230984
  77 -> 2131230971
  78 -> 2131230972
  79 -> 2131230973
  80 -> 2131230974
  81 -> 2131230975
  82 -> 2131230976
  83 -> 2131231122
  84 -> 2131230988
  85 -> 2131230990
  86 -> 2131230991
  87 -> 2131230992
  88 -> 2131230993
  89 -> 2131230994
  90 -> 2131230995
  91 -> 2131230996
  92 -> 2131230997
  93 -> 2131230989
  else -> throw NoWhenBranchMatchedException()
}

/** The painter of [image], as [SemanticImage.painter]. */
@Composable
@JvmName("painterOf")
fun painter(image: SemanticImage): Painter = image.painter()
