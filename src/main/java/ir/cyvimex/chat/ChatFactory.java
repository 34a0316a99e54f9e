/*
 * Supplies the chat screen's ViewModel factory, building a new ChatViewModel.Factory on each get
 * call from the stored ProviderFactory.
 */
package ir.cyvimex.chat;

import app.chat.conversation.ProviderFactory;

public final class ChatFactory implements dagger.internal.Factory {
    public final ProviderFactory provider;

    public ChatFactory(ProviderFactory providerFactory) {
        this.provider = providerFactory;
    }

    @Override
    public final Object get() {
        return new ChatViewModel.Factory(this.provider);
    }
}
