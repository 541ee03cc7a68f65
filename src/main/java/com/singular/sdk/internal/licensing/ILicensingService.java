/*
 * Defines the Binder contract for asking a licensing service to check a package, with the answer
 * sent back through an ILicenseResultListener. asInterface hands callers either the in-process
 * implementation or a Proxy that writes the nonce, package name and listener binder into a parcel
 * as transaction 1. On the receiving side, Stub.onTransact reads those values back in the same
 * order and turns the listener binder into a local object or a listener Proxy before calling
 * checkLicense.
 */
package com.singular.sdk.internal.licensing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILicensingService extends IInterface {
    void checkLicense(long nonce, String packageName, ILicenseResultListener getter) throws RemoteException;


    abstract class Stub extends Binder implements ILicensingService {
        /**
         * A null binder gives null. If queryLocalInterface finds an implementation in the same
         * process, that object is returned directly with no parcelling; otherwise a Proxy wraps
         * the binder so each call becomes a transaction.
         */
        public static ILicensingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.android.vending.licensing.ILicensingService");
            if (iInterface != null && iInterface instanceof ILicensingService) {
                return (ILicensingService) iInterface;
            }
            Proxy proxy = new Proxy();
            proxy.binder = binder;
            return proxy;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.android.vending.licensing.ILicensingService");
                    return true;
                // The read order of long, string and binder has to match the write order in
                // Proxy.checkLicense, or the fields would be decoded from the wrong positions.
                case 1:
                    data.enforceInterface("com.android.vending.licensing.ILicensingService");
                    long m = data.readLong();
                    String packageName = data.readString();
                    ILicenseResultListener listener;

                    // Resolves the listener the same way asInterface resolves the service: null
                    // stays null, a local listener is used directly, and a remote one is wrapped
                    // in a listener Proxy.
                    IBinder binder = data.readStrongBinder();
                    if (binder == null) {
                        listener = null;
                    } else {
                        IInterface iInterface = binder.queryLocalInterface("com.android.vending.licensing.ILicenseResultListener");
                        if (iInterface != null && iInterface instanceof ILicenseResultListener) {
                            listener = (ILicenseResultListener) iInterface;
                        } else {
                            ILicenseResultListener.Stub.Proxy proxy = new ILicenseResultListener.Stub.Proxy();
                            proxy.binder = binder;
                            listener = proxy;
                        }
                    }

                    checkLicense(m, packageName, listener);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ILicensingService {
            public IBinder binder;

            @Override
            public final void checkLicense(long nonce, String packageName, ILicenseResultListener listener) throws RemoteException {
                // The parcel is recycled in the finally block, so it goes back to the pool even
                // when transact throws.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.android.vending.licensing.ILicensingService");
                    data.writeLong(nonce);
                    data.writeString(packageName);
                    data.writeStrongBinder((ILicenseResultListener.Stub) listener);
                    // FLAG_ONEWAY with a null reply parcel means the call returns without waiting
                    // for the service, and the result comes back only through the listener.
                    binder.transact(1, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return binder;
            }
        }
    }
}
