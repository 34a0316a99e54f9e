/*
 * Adapts a one-argument text callback to one of five field-change methods on the owning
 * NewAccountController's listener. The method is chosen by the index fixed at construction: 0
 * first name, 1 last name, 2 card number, 3 sheba number, 4 account number.
 */
package ir.cyvimex.bankaccount.addaccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextHandler extends Lambda implements Function1 {
  public final int index;
  public final Object owner;

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    int i = this.index;
    if (i == 0) {
      // The argument is cast to String, so a non-String value fails with ClassCastException, while
      // null passes through to the listener.
      String str = (String) obj;
      ((NewAccountController) this.owner).newAccountListener.onFirstNameChanged(str);
      return Unit.INSTANCE;
    } else if (i == 1) {
      String str2 = (String) obj;
      ((NewAccountController) this.owner).newAccountListener.onLastNameChanged(str2);
      return Unit.INSTANCE;
    } else if (i == 2) {
      String str3 = (String) obj;
      ((NewAccountController) this.owner).newAccountListener.onCardNumberChanged(str3);
      return Unit.INSTANCE;
    } else if (i == 3) {
      String str4 = (String) obj;
      ((NewAccountController) this.owner).newAccountListener.onShebaNumberChanged(str4);
      return Unit.INSTANCE;
    } else if (i != 4) {
      throw null;
    } else {
      String str5 = (String) obj;
      ((NewAccountController) this.owner).newAccountListener.onAccountNumberChanged(str5);
      return Unit.INSTANCE;
    }
  }

  /**
   * super(1) declares arity one; the owner is cast to NewAccountController on each invoke.
   */
  public TextHandler(int i, Object obj) {
    super(1);
    this.index = i;
    this.owner = obj;
  }
}
