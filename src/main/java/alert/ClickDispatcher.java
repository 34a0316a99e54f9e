/*
 * Routes one click to one of three targets chosen by kind: the primary action of an alert sheet,
 * the button listener of a cancel-info view, or a rating dialog that is then dismissed.
 */
package alert;

import android.view.View;

import app.ui.cancelinfo.CancelInfoView;

import hg.l_2;

import ir.cyvimex.apprate.AppRateDialog;

public class ClickDispatcher implements View.OnClickListener {
  private final static int KIND_FRAGMENT = 0;
  private final static int KIND_CANCEL_INFO_VIEW = 1;
  public final int kind;
  /**
   * onClick casts this to the type that kind selects, so a mismatched kind and target throws
   * ClassCastException on click.
   */
  public final Object target;

  public ClickDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case KIND_FRAGMENT: {
        AlertSheetFragment fragment = ((AlertSheetFragment) target);
        // The action's own click handler runs first, then the fragment's callback, if one is set,
        // receives the same action.
        if (fragment.params.primaryAction != null && fragment.params.primaryAction.click != null)
          ((l_2) fragment.params.primaryAction.click).invoke(fragment);

        if (fragment.params.primaryAction != null) {
          AlertCallback callback = fragment.getCallback();
          if (callback != null)
            callback.onAlertAction(fragment.params.primaryAction, fragment);
        }
        return;
      }
      case KIND_CANCEL_INFO_VIEW: {
        CancelInfoView view = ((CancelInfoView) target);
        View.OnClickListener listener = view.btnListener;
        // Passes on the same clicked view; does nothing while btnListener is null.
        if (listener != null)
          listener.onClick(v);
        return;
      }
      // Any kind other than 0 or 1 ends up here.
      default: {
        AppRateDialog dialog = ((AppRateDialog) target);
        dialog.viewModel.repository.dismissRating();
        dialog.k1(false, false);
        return;
      }
    }
  }
}
