package ir.cyvimex.bookingnumber;

import android.widget.TextView;

import hg.a_2;

import ir.cyvimex.R;

public class BookingFooterTextProvider implements a_2 {
  public final BookingNumberView view;

  public BookingFooterTextProvider(BookingNumberView view) {
    this.view = view;
  }

  @Override
  public Object invoke() {
    // Looked up on every invoke. Returns null if the view has no R.id.footer_text.
    return (TextView) this.view.findViewById(R.id.footer_text);
  }
}
