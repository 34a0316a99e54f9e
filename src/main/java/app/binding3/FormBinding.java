/*
 * Holds two OtgButton fields and one OtgEditText, all assigned once by the constructor; no bind
 * method or getRoot is declared here.
 */
package app.binding3;

import ir.cyvimex.widget.OtgButton;
import ir.cyvimex.widget.OtgEditText;

public final class FormBinding implements U2.a_2 {
  public final OtgButton firstButton;

  public final OtgButton secondButton;

  public final OtgEditText editText;

  public FormBinding(OtgButton firstButton, OtgButton secondButton, OtgEditText editText) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.editText = editText;
  }
}
