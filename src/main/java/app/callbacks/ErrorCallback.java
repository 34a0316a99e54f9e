/*
 * Adapts one stored object to two callbacks: d wraps an exception's message in a Result.Failure
 * and hands it, together with the stored object, to C.g_2.i, while run deletes the stored object
 * as a File.
 */
package app.callbacks;

import java.io.File;

import app.common.result.AppError;
import app.common.result.Result;

import timber.log.Timber;

import yg.A_2;

public final class ErrorCallback implements Z4.e_2, io.sentry.util.runtime.a_2.a_3 {

    public final Object file;

    public ErrorCallback(Object file) {
        this.file = file;
    }

    @Override
    public void d(Exception exception) {
        String message;
        Throwable e = exception.getCause();
        Timber.a.b(e, "issue in doing something");
        // A null exception message becomes an empty string, so the failure always carries non-null
        // text.
        Result.Failure failure = new Result.Failure<>(new AppError.MessageError((message = exception.getMessage()) == null ? "" : message));
        C.g_2.i((A_2) file, failure);
    }

    @Override
    public Object run() {
        // Returns File.delete's result boxed, true only when the file was actually removed.
        return ((File) file).delete();
    }

}
