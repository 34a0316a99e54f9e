/*
 * Builds one of two objects on every get, chosen by kind. Kind 0 builds a ChatViewModel from a
 * conversation id and a ChatRepository. Any other kind builds a RoomSearchMapper from a RoomMapper
 * and an ImageUrlProvider. Both fields are cast according to kind, so the constructor arguments
 * must match the kind given.
 */
package app.chat.conversation;

import app.chatcomponent.ChatSubcomponent;
import app.mapper.IndexedDataFactory;
import app.mapper.IndexedServiceFactory;
import app.mapper.RoomMapper;
import app.mapper.RoomSearchMapper;

import image.url.ImageUrlProvider;

import chatdata.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.cyvimex.chat.ChatViewModel;

public final class ProviderFactory implements Factory {
    // Selects which object this factory builds.
    public final int kind;
    public final Factory provider;
    public final Provider dependencyProvider;

    public ProviderFactory(Factory provider, Provider dependencyProvider, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs provider to be an InstanceFactory whose instance is a Long. A null
                // instance throws NullPointerException when it is unboxed.
                long conversationId = (Long) this.provider.get();
                // For kind 0, dependencyProvider must be a ChatSubcomponent. Nothing is cached, so
                // each get returns a new view model.
                ChatRepository chatRepository = ((ChatSubcomponent) this.dependencyProvider).appComponent.getClock();
                return new ChatViewModel(conversationId, chatRepository);
            default:
                // Here provider must be an IndexedDataFactory and dependencyProvider an
                // IndexedServiceFactory. Both are asked for their values again on every call.
                RoomMapper roomMapper = (RoomMapper) ((IndexedDataFactory) this.provider).get();
                return new RoomSearchMapper(roomMapper, (ImageUrlProvider) ((IndexedServiceFactory) this.dependencyProvider).get());
        }
    }
}
