/*
 * A zero-argument function that returns the MonthDayDoubleDigit date format singleton for kind 0
 * and Unit for every other kind.
 */
package app.config;

import com.caltano.platform.util.date.DateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DateFormatSupplier implements Function0 {
  // Selects which value invoke() returns.
  public final int kind;

  public DateFormatSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
case 0:
        return DateFormat.MonthDayDoubleDigit.INSTANCE;

default:
        return Unit.INSTANCE;

    }
  }
}
