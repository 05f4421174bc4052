/*
 * Defines a Binder interface with one call, sendEvent, that passes a Bundle to another process and
 * returns an int. asInterface returns the local implementation when the binder belongs to this
 * process, and otherwise wraps it in Proxy. Proxy marshals the call as transaction code 1 under
 * the interface descriptor. If the remote side does not handle that transaction and a default
 * implementation is set, the proxy calls the default instead.
 */
package daltaVik;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface XNRFw0UcGAnp extends IInterface {
    int sendEvent(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements XNRFw0UcGAnp {
        public static XNRFw0UcGAnp getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static XNRFw0UcGAnp asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // This descriptor must match the token the proxy writes, or the receiving side rejects
            // the call.
            IInterface queryLocalInterface = binder.queryLocalInterface("daltaVik.XNRFw0UcGAnp");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof XNRFw0UcGAnp)) {
                return new Proxy(binder);
            }
            return (XNRFw0UcGAnp) queryLocalInterface;
        }

        private static class Proxy implements XNRFw0UcGAnp {
            public static XNRFw0UcGAnp sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public int sendEvent(Bundle bundle) throws RemoteException {
                int i;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("daltaVik.XNRFw0UcGAnp");
                    // The leading 1 or 0 tells the receiver whether a bundle follows, so null can
                    // be sent.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // transact returns false when the transaction went unhandled. The reply is
                    // read whenever no default exists, and readException rethrows any exception
                    // raised remotely.
                    if (this.mRemote.transact(1, data, reply, 0) || XNRFw0UcGAnp.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        i = reply.readInt();
                    } else {
                        i = XNRFw0UcGAnp.Stub.getDefaultImpl().sendEvent(bundle);
                    }
                    return i;
                } finally {
                    // Both parcels are recycled on every path, including exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
