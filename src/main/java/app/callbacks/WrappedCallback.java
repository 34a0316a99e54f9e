/*
 * Adapts one stored object to three callbacks: a forwards data to it as a SuccessAction, execute
 * calls c on its i field and returns null, and run reports whether it exists as a File.
 */
package app.callbacks;

import java.io.File;

import m4.m_2;

public final class WrappedCallback implements Z4.f_2, io.sentry.util.runtime.a_2.a_3, o4.b_2.a_2 {
    public final Object receiver;

    public WrappedCallback(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public void a(Object data) {
        ((SuccessAction) receiver).invoke(data);
    }

    @Override
    public Object execute() {
        ((m_2) receiver).i.c();
        return null;
    }

    @Override
    public Object run() {
        return ((File) receiver).exists();
    }

}
