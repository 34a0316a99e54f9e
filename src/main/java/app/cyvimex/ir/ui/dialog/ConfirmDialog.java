/*
 * Builds an AlertDialog from three strings stored in its arguments, so it can be rebuilt after
 * recreation. The primary button is always shown, and the secondary only when its label isn't
 * null. A click is passed as an Action to the host activity, but only if that activity is an
 * ActionListener.
 */
package app.cyvimex.ir.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * A question with a primary and an optional secondary button; the answer goes to the host
 * activity, which is its ActionListener.
 */
public class ConfirmDialog extends AppCompatDialogFragment {
    /**
     * These are the argument keys that newInstance writes and onCreateDialog reads.
     */
    private static final String ARG_BODY = "argBody";
    private static final String ARG_PRIMARY = "argPrimary";
    private static final String ARG_SECONDARY = "argSecondary";

    /**
     * Primary is the positive button and Secondary the negative one. Closing the dialog any other
     * way sends no action.
     */
    public enum Action {
        Primary, Secondary
    }

    public interface ActionListener {
        void onAction(Action action);
    }

    /** A null secondary label leaves that button out. */
    public static ConfirmDialog newInstance(String body, String primary, String secondary) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString(ARG_BODY, body);
        args.putString(ARG_PRIMARY, primary);
        args.putString(ARG_SECONDARY, secondary);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(args.getString(ARG_BODY))
                .setPositiveButton(args.getString(ARG_PRIMARY), (d, which) -> answer(Action.Primary));
        // The check is for null only; any non-null label adds the negative button.
        if (args.getString(ARG_SECONDARY) != null) {
            builder.setNegativeButton(args.getString(ARG_SECONDARY), (d, which) -> answer(Action.Secondary));
        }
        return builder.create();
    }

    private void answer(Action action) {
        // The host is checked at click time. If there is no activity, or it isn't an
        // ActionListener, the click just closes the dialog.
        if (getActivity() instanceof ActionListener) {
            ((ActionListener) getActivity()).onAction(action);
        }
    }
}
