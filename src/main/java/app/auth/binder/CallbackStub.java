/*
 * Receives binder calls for a sign-in callback object and acts on them by transaction code. Codes
 * 3, 4, 6, 7 and 9 read their parcelable arguments, code 8 hands its request to a handler, and
 * each of these codes answers with an empty success reply.
 */
package app.auth.binder;

import client.HandlerCallbackClient;
import client.ResultDeliveryTask;

import common.ParcelableToken;

import signin.ParcelableRequest;
import signin.ResultData;
import signin.ServiceCallbacks;
import signin.ValidationData;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class CallbackStub extends Binder implements IInterface {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 go to Binder's own onTransact first; if it does not claim them,
        // they fall through to the dispatch below without an interface check.
        if (code > 16777215) {
            if (super.onTransact(code, parcel, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws when the parcel's interface token differs from this binder's
            // descriptor, before any argument is read.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        ServiceCallbacks serviceCallbacks = (ServiceCallbacks) this;
        if (code == 3) {
            ParcelableToken parcelableToken = ParcelHelper.readParcelable(parcel, ParcelableToken.CREATOR);
            ResultData resultData = ParcelHelper.readParcelable(parcel, ResultData.CREATOR);
        } else if (code == 4) {
            Status status = ParcelHelper.readParcelable(parcel, Status.CREATOR);
        } else if (code == 6) {
            Status status2 = ParcelHelper.readParcelable(parcel, Status.CREATOR);
        } else if (code == 7) {
            Status status3 = ParcelHelper.readParcelable(parcel, Status.CREATOR);
            GoogleSignInAccount account = ParcelHelper.readParcelable(parcel, GoogleSignInAccount.CREATOR);
        } else if (code == 8) {
            ParcelableRequest parcelableRequest = ParcelHelper.readParcelable(parcel, ParcelableRequest.CREATOR);
            HandlerCallbackClient handlerCallbackClient = (HandlerCallbackClient) serviceCallbacks;
            // Posting defers delivery to the handler's thread, so the reply below is written
            // without waiting for the task to run.
            handlerCallbackClient.handler.post(new ResultDeliveryTask(handlerCallbackClient, 0, parcelableRequest));
        } else if (code == 9) {
            ValidationData validationData = ParcelHelper.readParcelable(parcel, ValidationData.CREATOR);
        } else {
            // Unlisted codes return false and write no reply, which leaves the transaction
            // unhandled.
            return false;
        }
        reply.writeNoException();
        return true;
    }
}
