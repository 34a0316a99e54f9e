/*
 * Turns a no-argument callback into a form action on the owning NewAccountController's listener,
 * chosen by an index fixed at construction: 0 opens the bank picker and 1 submits the form.
 */
package ir.cyvimex.bankaccount.addaccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionHandler extends Lambda implements Function0 {
  public final int index;
  public final Object owner;

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    int i = this.index;
    if (i == 0) {
      ((NewAccountController) this.owner).newAccountListener.showBankPicker();
      return Unit.INSTANCE;
    } else if (i != 1) {
      throw null;
    } else {
      ((NewAccountController) this.owner).newAccountListener.onSubmit();
      return Unit.INSTANCE;
    }
  }

  /**
   * super(0) declares arity zero; the owner is cast to NewAccountController only inside invoke,
   * not here.
   */
  public ActionHandler(int i, Object obj) {
    super(0);
    this.index = i;
    this.owner = obj;
  }
}
