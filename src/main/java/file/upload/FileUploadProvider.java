package file.upload;

import android.app.Application;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.cyvimex.remote.helper.file.MediaMetaData;

/**
 * Builds a new FileUploadHelper on every call, from the application and the MediaMetaData adapter
 * that the two providers give at that moment.
 */
public final class FileUploadProvider implements Factory<Object> {
    public final Provider application;
    public final Provider metadataAdapter;

    public FileUploadProvider(Provider application, Provider metadataAdapter) {
        this.application = application;
        this.metadataAdapter = metadataAdapter;
    }

    @Override
    public Object get() {
        return new FileUploadHelper((Application) this.application.get(),
                (JsonAdapter<MediaMetaData>) this.metadataAdapter.get());
    }
}
