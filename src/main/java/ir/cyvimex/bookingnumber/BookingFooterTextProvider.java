/*
 * Kotlin Function0 that looks up the footer_text TextView inside the booking number view on every
 * call, giving null if no such child exists.
 */
package ir.cyvimex.bookingnumber;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import ir.cyvimex.app.R;

public class BookingFooterTextProvider implements Function0<Object> {
  public final BookingNumberView view;

  public BookingFooterTextProvider(BookingNumberView view) {
    this.view = view;
  }

  @Override
  public Object invoke() {
    return (TextView) this.view.findViewById(R.id.footer_text);
  }
}
