package app.chat.conversation;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.T_2;

import app.ui.ViewStubBaseFragment;

import coroutines.CoroutineLauncher;

import internal.Intrinsics;

import ir.cyvimex.chat.ChatViewModel;
import ir.cyvimex.chat.ConversationFragment;
import ir.cyvimex.citypickers.provincepicker.ProvincePickerFragment;

import profile.extrainfo.ExtraInfoFragment;

import reflect.KProperty;

import text.StringUtils2;

/**
 * Click listener that either sends the typed chat message (kind 0) or opens the province picker
 * (any other kind). target must be a ConversationFragment or an ExtraInfoFragment to match.
 */
public final class ActionClickListener implements View.OnClickListener {
    // Selects which click this instance handles.
    public final int kind;
    public final ViewStubBaseFragment target;

    public ActionClickListener(ViewStubBaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ViewStubBaseFragment target = this.target;
        switch (kind) {
            case 0:
                KProperty<Object>[] conversationDelegates = ConversationFragment.bindingDelegates;
                ConversationFragment conversation = (ConversationFragment) target;
                // A null text, a trimmed result that is null, or blank input sends nothing and
                // leaves the field untouched.
                Editable text = conversation.getActionBinding3().messageInput.getText();
                if (text != null) {
                    CharSequence trimmed = StringUtils2.trim(text);
                    if (trimmed != null) {
                        String message = trimmed.toString();
                        if (message != null) {
                            // Blank input is not sent.
                            if (StringUtils2.isBlank(message)) {
                                message = null;
                            }
                            if (message != null) {
                                ChatViewModel chatViewModel = conversation.viewModel;
                                if (chatViewModel == null) {
                                    // viewModel must be set before the send button can be clicked,
                                    // or this throws.
                                    Intrinsics.throwUninitializedProperty("viewModel");
                                    throw null;
                                }
                                // The message string is captured in the continuation before the
                                // field is cleared below, so clearing does not change what is
                                // sent.
                                CoroutineLauncher.launch(T_2.a(chatViewModel), null, null, new SendMessageContinuation(chatViewModel, message, null), 3);
                                // The field is read again and cleared only after the send is
                                // launched, and only when a message was actually sent.
                                Editable sentText = conversation.getActionBinding3().messageInput.getText();
                                if (sentText != null) {
                                    sentText.clear();
                                }
                            }
                        }
                    }
                }
                return;
            default:
                KProperty<Object>[] extraInfoDelegates = ExtraInfoFragment.propertyDelegates;
                ExtraInfoFragment extraInfo = (ExtraInfoFragment) target;
                ProvincePickerFragment.Companion.getClass();
                // Each click creates a new ProvincePickerFragment and hands it to o1 with the tag
                // "ProvincePicker".
                new ProvincePickerFragment().o1(extraInfo.v0(), "ProvincePicker");
                return;
        }
    }
}
