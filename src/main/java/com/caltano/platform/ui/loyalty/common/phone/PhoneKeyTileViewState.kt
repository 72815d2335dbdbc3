/*
 * Holds the serializable state of a phone key tile screen: shared common and screen state, an
 * optional in-content alert about the phone number, and the click handler for that alert.
 */
package com.caltano.platform.ui.loyalty.common.phone

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so a bare constructor call yields an empty state whose click
 * handler does nothing.
 */
@Serializable
public class PhoneKeyTileViewState(
  override val commonViewState: CommonViewState = CommonViewState(),
  override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
  public val phoneNumberInfoViewState: InContentAlertViewState? = null,

  // Lambdas have no built-in serializer, so this is serialized polymorphically
  @Polymorphic
  public val phoneNumberInfoOnClick: () -> Unit = { },
) : ScreenViewState<PhoneKeyTileViewState>
