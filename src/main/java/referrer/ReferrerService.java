/*
 * Binder interface with one call, fetchReferrer, which sends a Bundle to a remote service and
 * returns the Bundle it replies with. Proxy marshals the request under the descriptor string given
 * to BinderProxy, waits for the reply and unmarshals it.
 */
package referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import android.os.Binder;
import app.auth.binder.BinderProxy;
import ipc.ParcelHelper;

public interface ReferrerService extends IInterface {
    public abstract static class Stub extends Binder implements ReferrerService {
        public static final int TRANSACTION_fetch = 0;

        public static final class Proxy extends BinderProxy implements ReferrerService {
            public Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            }

            @Override
            public final Bundle fetchReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                // Reading the field makes sure ParcelHelper is initialized.
                int marker = ParcelHelper.marker;
                // The 1 marks a non-null Bundle ahead of its contents, so a null bundle fails on
                // writeToParcel.
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 makes the call block until the reply arrives, and readException then
                    // rethrows any exception the remote side wrote.
                    this.binder.transact(1, data, reply, 0);
                    reply.readException();
                } catch (RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                // A leading 0 in the reply means a null result.
                Bundle result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
                reply.recycle();
                return result;
            }
        }
    }

    Bundle fetchReferrer(Bundle bundle) throws RemoteException;
}
