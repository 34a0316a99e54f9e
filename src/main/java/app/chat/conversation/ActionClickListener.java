/*
 * Sends a conversation's typed message or opens a province picker, depending on kind. Kind 0
 * treats target as a ConversationFragment and sends the input text through its ChatViewModel. Any
 * other kind treats target as an ExtraInfoFragment. The one-argument constructor fixes kind 0, so
 * its cast always matches. The two-argument constructor relies on the caller pairing kind with the
 * right fragment, or onClick throws ClassCastException.
 */
package app.chat.conversation;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.ui.ViewStubBaseFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ir.cyvimex.chat.ChatViewModel;
import ir.cyvimex.chat.ConversationFragment;
import ir.cyvimex.citypickers.provincepicker.ProvincePickerFragment;

import profile.extrainfo.ExtraInfoFragment;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which click this instance handles.
    public final int kind;
    public final ViewStubBaseFragment target;

    public ActionClickListener(ViewStubBaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** The conversation's send button. */
    public ActionClickListener(ConversationFragment conversation) {
        this(conversation, 0);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ViewStubBaseFragment target = this.target;
        switch (kind) {
            case 0:
                ConversationFragment conversation = (ConversationFragment) target;
                // The text is read from the input view at click time. It is trimmed before the
                // blank check, so "  hi  " is sent as "hi" and "   " is dropped. When nothing is
                // sent, the field is left as typed.
                Editable text = conversation.getActionBinding().messageInput.getText();
                if (text != null) {
                    CharSequence trimmed = StringsKt.trim(text);
                    if (trimmed != null) {
                        String message = trimmed.toString();
                        if (message != null) {
                            // Blank input is not sent.
                            if (StringsKt.isBlank(message)) {
                                message = null;
                            }
                            if (message != null) {
                                ChatViewModel chatViewModel = conversation.viewModel;
                                if (chatViewModel == null) {
                                    // viewModel is a late-initialised property, so a click before
                                    // it is set throws here and nothing is sent.
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                final ChatViewModel sender = chatViewModel;
                                final String sent = message;
                                // The send runs as a coroutine in the view model's scope. launch
                                // returns at once, so the field below is cleared before the send
                                // has finished.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(sender), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> new SendMessageContinuation(sender, sent).invoke(continuation));
                                // sent already holds its own immutable String, so clearing the
                                // editable afterwards does not change what is being sent.
                                Editable sentText = conversation.getActionBinding().messageInput.getText();
                                if (sentText != null) {
                                    sentText.clear();
                                }
                            }
                        }
                    }
                }
                return;
            default:
                // Every kind other than 0 ends up here, so such a listener needs an
                // ExtraInfoFragment target.
                ExtraInfoFragment extraInfo = (ExtraInfoFragment) target;
                // Each click shows a new province picker with the tag "ProvincePicker".
                new ProvincePickerFragment().show(extraInfo.getChildFragmentManager(), "ProvincePicker");
                return;
        }
    }
}
