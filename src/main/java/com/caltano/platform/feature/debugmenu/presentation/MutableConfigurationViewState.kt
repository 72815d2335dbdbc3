/*
 * Holds, as one value, the rows and text inputs a screen renders for mutable configuration
 * entries, grouped by kind, together with optional bottom-sheet content for external URLs, enums,
 * sealed classes and lists.
 */
package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

/**
 * Being a data class with read-only properties, an updated state comes from copy rather than
 * mutation; each bottom-sheet field is nullable, so it can stay unset independently of its row
 * list.
 */
internal data class MutableConfigurationViewState(
  override val commonViewState: CommonViewState,
   public val mutableConfigsToggles: List<SwiftlyRowViewState>,
   public val mutableConfigsInputs: List<SwiftlyTextInputViewState>,
   public val mutableExternalUrls: List<SwiftlyRowViewState>,
   public val externalUrlBottomSheetContent: ExternalUrlBottomSheetContent?,
   public val mutableConfigsEnums: List<SwiftlyRowViewState>,
   public val mutableConfigsListOfEnums: List<SwiftlyRowViewState>,
   public val enumBottomSheetContent: EnumBottomSheetContent?,
   public val mutableConfigsSealedClasses: List<SwiftlyRowViewState>,
   public val sealedClassBottomSheetContent: SealedClassBottomSheetContent?,
   public val mutableConfigsLists: List<SwiftlyRowViewState>,
   public val listsBottomSheetContent: ListBottomSheetContent?,
) : ViewStateCommon<MutableConfigurationViewState>
