/*
 * Handles a click on an alert sheet's secondary action. The action's own click handler runs first
 * with the fragment, then the fragment's callback, if one is set, gets the action; without a
 * secondary action it does nothing.
 */
package alert;

import android.view.View;

import hg.l_2;

public class FragmentActionClickListener implements View.OnClickListener {
  public final AlertSheetFragment fragment;

  public FragmentActionClickListener(AlertSheetFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (fragment.params.secondaryAction != null && fragment.params.secondaryAction.click != null)
      ((l_2) fragment.params.secondaryAction.click).invoke(fragment);

    if (fragment.params.secondaryAction != null) {
      AlertCallback callback = fragment.getCallback();
      if (callback != null)
        callback.onAlertAction(fragment.params.secondaryAction, fragment);
    }
  }
}
