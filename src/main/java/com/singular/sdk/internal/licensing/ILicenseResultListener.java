/*
 * Defines a Binder callback that receives a license result as a response code, signed data and a
 * signature. Its Stub takes incoming transactions: the interface query is answered with the
 * descriptor, and transaction 1 is unpacked into an onLicenseResult call.
 */
package com.singular.sdk.internal.licensing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILicenseResultListener extends IInterface {

    abstract class Stub extends Binder implements ILicenseResultListener {
        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.android.vending.licensing.ILicenseResultListener");
                    return true;

                // Reads an int and then two strings, so the sender must write them in that order
                // after the interface token.
                case 1:
                    data.enforceInterface("com.android.vending.licensing.ILicenseResultListener");
                    onLicenseResult(data.readInt(), data.readString(), data.readString());
                    return true;
            }
            // Codes other than the two handled here go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ILicenseResultListener {
            public IBinder binder;

            @Override
            public final IBinder asBinder() {
                return binder;
            }
        }
    }

    void onLicenseResult(int responseCode, String signedData, String signature);
}
