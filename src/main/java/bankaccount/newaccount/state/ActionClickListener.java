/*
 * Handles clicks for two screens chosen by the action code. Action 0 treats the target as a
 * NewAccountFragment and validates and submits its bank account form. Any other code treats the
 * target as an ImageCropperFragment and starts a crop. Submission reads four text inputs and the
 * selected bank from the view model's state, checks them in a fixed order, and then posts either a
 * loading event and launches an add-account coroutine or an error event. Cropping snapshots the
 * crop view's bounds, scale, angle and output settings and runs a crop task on a thread pool.
 */
package bankaccount.newaccount.state;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.T_2;

import com.yalantis.ucrop.view.GestureCropImageView;

import E6.j_2;
import E6.p_2;

import app.common.result.ConsumableEvent;
import app.common.result.ErrorMessages;
import app.common.result.Result2;
import imagecropper.ImageCropperFragment;
import ir.cyvimex.bankaccount.newaccount.NewAccountFragment;
import ir.cyvimex.bankaccount.newaccount.NewAccountViewModel;
import app.model.BankEntity;
import app.result.Result;
import util.PhoneNumberUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import wg.g_2;

import app.function.f0_2;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the target must be the matching fragment type, or the cast
     * there throws ClassCastException.
     */
    public final int action;
    public final androidx.fragment.app.d_2 target;

    public ActionClickListener(int action, androidx.fragment.app.d_2 target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // 0 submits the new bank account form; any other action crops and saves the image.
        switch (action) {
            case 0:
                String accountNumber;
                NewAccountFragment fragment = (NewAccountFragment) target;
                NewAccountViewModel viewModel = fragment.viewModel;
                // The view model is a late-initialised property, so a click before it is set
                // throws UninitializedPropertyAccessException; the following throw is never
                // reached.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Each input's text may be null; it is carried forward as a null string, and the
                // checks below treat null like blank.
                Editable holderNameText = fragment.getBodyBinding3().holderNameInput.getText();
                String holderName;
                if (holderNameText != null) {
                    holderName = holderNameText.toString();
                } else {
                    holderName = null;
                }
                Editable accountNumberText = fragment.getBodyBinding3().accountNumberInput.getText();
                if (accountNumberText != null) {
                    accountNumber = accountNumberText.toString();
                } else {
                    accountNumber = null;
                }

                Editable shebaText = fragment.getBodyBinding3().shebaInput.getText();
                String shebaNumber;
                if (shebaText != null) {
                    shebaNumber = shebaText.toString();
                } else {
                    shebaNumber = null;
                }
                Editable cardNumberText = fragment.getBodyBinding3().cardNumberInput.getText();

                String cardNumber;
                if (cardNumberText != null) {
                    cardNumber = cardNumberText.toString();
                } else {
                    cardNumber = null;
                }


                f0_2 state = viewModel.state;
                // The bank comes from the view model's state rather than the form and may be null,
                // which fails validation below.
                BankEntity bank = ((NewAccountState) state.getValue()).selectedBank;
                // The request is built before validation but is only used if every check passes.
                AddAccountRequest request = new AddAccountRequest(holderName, accountNumber, cardNumber, shebaNumber, bank);

                // The card number is optional, but must be valid when given.
                Result result = holderName == null || StringsKt.isBlank(holderName) ? new Result.Failure<>("\u0646\u0627\u0645 \u0635\u0627\u062d\u0628 \u062d\u0633\u0627\u0628 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                        : accountNumber == null || StringsKt.isBlank(accountNumber) ? new Result.Failure<>("\u0646\u0627\u0645\u200c\u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0635\u0627\u062d\u0628 \u062d\u0633\u0627\u0628 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                        : bank == null ? new Result.Failure<>("\u0628\u0627\u0646\u06a9 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f")
                        : shebaNumber == null || StringsKt.isBlank(shebaNumber) ? new Result.Failure<>("\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                        : !PhoneNumberUtils.isValidSheba(shebaNumber) ? new Result.Failure<>("\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a")
                        : !(cardNumber == null || StringsKt.isBlank(cardNumber)) && !PhoneNumberUtils.isValidCard(cardNumber)
                        ? new Result.Failure<>("\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a")
                        : new Result.Success<>(request);
                // Checks run in order and the first failure wins: holder name, account number,
                // bank, sheba presence, sheba validity, then card validity, which is tested only
                // for a non-blank card number. For example, a blank holder name together with a
                // bad sheba reports only the holder-name message. A Success carries the same
                // request object built above.
                if (result instanceof Result.Success) {
                    AddAccountRequest validRequest = (AddAccountRequest) ((Result.Success) result).value;
                    // State is re-read, and copy$default with mask 1 keeps the current first field
                    // while replacing only the event with a new ConsumableEvent holding Loading.
                    NewAccountState current = (NewAccountState) state.getValue();
                    Result2.Loading loading = new Result2.Loading<>();
                    state.k(null, NewAccountState.copy$default(current, null, new ConsumableEvent<>(loading), 1));
                    // The validated request and the view model are handed to AddAccountCoroutine,
                    // which carries out the submission.
                    g_2.b(T_2.a(viewModel), null, null, new AddAccountCoroutine(viewModel, validRequest, null), 3);
                } else if (result instanceof Result.Failure) {
                    // The failure's error is turned into display text by ErrorMessages and posted
                    // as an Error event through the same state copy, keeping the first field
                    // unchanged.
                    String message = ErrorMessages.toMessage(((Result.Failure) result).error);
                    NewAccountState localNetworkState = (NewAccountState) state.getValue();
                    Result2.Error error = new Result2.Error<>(message, 1);
                    state.k(null, NewAccountState.copy$default(localNetworkState, null, new ConsumableEvent<>(error), 1));

                }
                return;
            default:
                j_2 binding = ((ImageCropperFragment) this.target).cropFragment;
                // When cropFragment is null, the click does nothing.
                if (binding != null) {
                    binding.E0.setClickable(true);
                    binding.m0.M(true);
                    GestureCropImageView cropView = binding.t0;
                    Bitmap.CompressFormat format = binding.F0;
                    int quality = binding.G0;
                    p_2 cropCallback = new p_2(binding);
                    cropView.h();
                    cropView.setImageToWrapCropBounds(false);
                    // The crop rectangle, image rectangle, scale and angle are read after the two
                    // calls above.
                    RectF cropRect = cropView.G;
                    RectF imageRect = I6.e_2.p(cropView.d);
                    float currentScale = cropView.getCurrentScale();
                    float currentAngle = cropView.getCurrentAngle();
                    G6.d_2 cropState = new G6.d_2();
                    cropState.a = cropRect;
                    cropState.b = imageRect;
                    cropState.c = currentScale;
                    cropState.d = currentAngle;
                    // Size limits, format, quality, and the input and output paths and URIs are
                    // gathered into one options object for the crop task.
                    int maxWidth = cropView.P;
                    int maxHeight = cropView.Q;
                    String inputFilePath = cropView.getImageInputPath();
                    String outputFilePath = cropView.getImageOutputPath();
                    cropView.getExifInfo();
                    G6.b_2 options = new G6.b_2();
                    options.a = maxWidth;
                    options.b = maxHeight;
                    options.c = format;
                    options.d = quality;
                    options.e = inputFilePath;
                    options.f = outputFilePath;
                    options.g = cropView.getImageInputUri();
                    options.h = cropView.getImageOutputUri();
                    // The task receives the view's context, its current bitmap, both snapshots and
                    // a callback built from the binding. It runs on AsyncTask's shared thread
                    // pool, so the click returns at once.
                    H6.a_2 cropTask = new H6.a_2(cropView.getContext(), cropView.getViewBitmap(), cropState, options, cropCallback);
                    cropTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }
        }
    }
}
