/*
 * Copies a loaded flyer page into fullscreen flyer state: total page count, the page itself, flyer
 * type and a date range label. The label formats validFrom and validTo with the view model's date
 * formatter in MonthDayDoubleDigit and joins them with a spaced hyphen.
 */
package app.flyers

import com.caltano.platform.domain.flyers.model.SwiftlyFlyerPage
import com.caltano.platform.flyers.presentation.fullscreen.DefaultFullscreenFlyerViewModel
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerModelState
import com.caltano.platform.util.date.DateFormat

internal class FlyerPageDatesReducer(
  public val `$this$onInternalEvent`: SwiftlyFlyerPage,
  public val `this$0`: DefaultFullscreenFlyerViewModel,
) : Function1<FullscreenFlyerModelState, FullscreenFlyerModelState> {
  /**
   * Both dates use the same formatter and format, so the two halves of the label always match in
   * style.
   */
  public override fun invoke(it: FullscreenFlyerModelState): FullscreenFlyerModelState = it.copy(
      totalPages = `$this$onInternalEvent`.totalPageCount, flyerPage = `$this$onInternalEvent`,
      flyerType = `$this$onInternalEvent`.flyerType,
      flyerDateRangeText = "${`this$0`.viewModelDependencies.formatters.dateTimeFormatter.format(
          `$this$onInternalEvent`.validFrom, DateFormat.MonthDayDoubleDigit,
      )} - ${`this$0`.viewModelDependencies.formatters.dateTimeFormatter.format(
          `$this$onInternalEvent`.validTo, DateFormat.MonthDayDoubleDigit,
      )}")
}
