/*
 * Defines a Binder interface to a remote referrer provider service: one call fetches a Bundle for
 * a package name, the other sends a package name with a timestamp. The nested a_3 proxy wraps an
 * IBinder and turns each call into a Parcel transaction tagged with the service descriptor, using
 * transaction code 1 for the fetch and 2 for the send.
 */
package ir.dorravo.referrer.g.g.c;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface b_2 extends IInterface {
    Bundle a(final String packageName) throws RemoteException;

    void a(final String packageName, final long timestamp) throws RemoteException;

    abstract class a_2 extends Binder implements b_2 {
        public static final int a;
        private static final String DESCRIPTOR = "com.farsitel.bazaar.referrerprovider.ReferrerProviderService";

        static {
            a = 0;
        }

        /**
         * Client-side proxy that marshals calls to the remote referrer provider service.
         */
        public static class a_3 implements b_2 {
            public final IBinder a;

            public a_3(final IBinder remote) {
                this.a = remote;
            }

            @Override
            public IBinder asBinder() {
                return a;
            }

            /**
             * Writes the descriptor token and package name, transacts code 1, rethrows any remote
             * exception, then reads a flag int: non-zero means a Bundle follows, zero yields null.
             */
            @Override
            public Bundle a(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Bundle bundle;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    if (!a.transact(1, data, reply, 0)) {
                        int ignored = a_2.a;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        bundle = null;
                    }
                    return bundle;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the descriptor token, package name and timestamp, transacts code 2, and only
             * checks the reply for a remote exception; nothing else is read back.
             */
            @Override
            public void a(String packageName, long timestamp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeLong(timestamp);
                    if (!a.transact(2, data, reply, 0)) {
                        int ignored = a_2.a;
                    }
                    reply.readException();
                } finally {
                    // Both pooled parcels go back to the pool whether the call returns or throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
