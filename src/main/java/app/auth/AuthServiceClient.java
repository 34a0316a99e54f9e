/*
 * Configures a client for the binder service named by the descriptor in x(), passing the settings
 * and both listeners to the base class together with the constant 16. The overrides return fixed
 * strings, a fixed number, and one shared extras bundle. r() turns the binder it receives into an
 * AuthService.
 */
package app.auth;

import A4.y_2;

import B4.f_2;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

public final class AuthServiceClient extends f_2 {

    public final Bundle extras;

    public AuthServiceClient(Context context, Looper looper, B4.c_2 settings, t4.c_2 options, y_2 connectedListener, y_2 failedListener) {
        super(context, looper, 16, settings, connectedListener, failedListener);
        if (options != null) {
            throw new NoSuchMethodError();
        }
        // The bundle is created once, and u() returns this same instance, so changes made through
        // it stay for later calls.
        this.extras = new Bundle();
    }

    @Override
    public final int j() {
        return 12451000;
    }

    /**
     * Returns true only when the settings hold an account with a non-empty name and settings.b has
     * entries. A null account or an empty name gives false.
     */
    @Override
    public final boolean o() {
        B4.c_2 settings = this.y;
        Account account = settings.a;
        if (!TextUtils.isEmpty(account != null ? account.name : null)) {
            if (settings.d.get(t4.b_2.a) != null) {
                throw null;
            }
            return !settings.b.isEmpty();
        }
        return false;
    }

    @Override
    public final IInterface r(IBinder iBinder) {
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns an object only when the service lives in this process, and
        // that object is used directly. Otherwise the raw binder is wrapped in AuthServiceProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        return queryLocalInterface instanceof AuthService ? (AuthService) queryLocalInterface : new AuthServiceProxy(iBinder);
    }

    @Override
    public final Bundle u() {
        return this.extras;
    }

    /**
     * r() uses the same descriptor string to look up the local interface, so the two must match.
     */
    @Override
    public final String x() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    public final String y() {
        return "com.google.android.gms.auth.service.START";
    }
}
