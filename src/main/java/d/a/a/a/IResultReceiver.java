/*
 * Defines a binder interface with one call, send, and a Stub that turns incoming transactions into
 * send calls on the local object. The stub registers itself under a descriptor string that
 * asInterface and onTransact also use. Its Proxy only wraps a remote binder.
 */
package d.a.a.a;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    void send(int resultCode, Bundle resultData);

    public abstract static class Stub extends Binder implements IResultReceiver {
        public Stub() {
            // Registering the descriptor is what lets queryLocalInterface in asInterface return
            // this object for callers in the same process.
            this.attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        /**
         * A null binder gives null. A binder in the same process returns its own object, with no
         * marshalling. Any other binder is wrapped in a Proxy.
         */
        public static IResultReceiver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
                return (localInterface != null && localInterface instanceof IResultReceiver) ? (IResultReceiver) localInterface : new Proxy(binder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                case FIRST_CALL_TRANSACTION:
                    data.enforceInterface("android.support.v4.os.IResultReceiver");
                    // enforceInterface first checks the descriptor. Java evaluates arguments left
                    // to right, so the result code is read first, then a flag: data 3, 0 gives
                    // send(3, null), while a nonzero flag reads a Bundle from the rest of the
                    // parcel.
                    send(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    return true;
            }
            // Other codes fall back to the default handling in Binder.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IResultReceiver {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, not this proxy.
                return mRemote;
            }

            // Outgoing calls are not supported by this proxy.
            @Override
            public void send(int resultCode, Bundle resultData) {
                throw new UnsupportedOperationException();
            }
        }
    }
}
