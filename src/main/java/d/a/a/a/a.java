package d.a.a.a;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract under the descriptor "android.support.v4.os.IResultReceiver": one call carrying
 * a result code and an optional Bundle.
 */
public interface a extends IInterface {
    void r(int resultCode, Bundle resultData);

    public abstract static class a_2 extends Binder implements a {
        public a_2() {
            this.attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        /**
         * A null binder gives null. A binder in the same process returns its own object, with no
         * marshalling. Any other binder is wrapped in the a_3 proxy.
         */
        public static a t(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
                return (localInterface != null && localInterface instanceof a) ? (a) localInterface : new a_3(binder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // This code is answered with the descriptor string only, without enforcing the
                // interface.
                case 1598968902:
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                case 1:
                    // Rejects parcels written under another descriptor. After that, a nonzero int
                    // means a Bundle follows, and zero means a null Bundle.
                    data.enforceInterface("android.support.v4.os.IResultReceiver");
                    r(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    return true;
            }
            // Unknown codes fall through to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class a_3 implements a {
            private IBinder a;

            a_3(IBinder remote) {
                this.a = remote;
            }

            @Override
            public IBinder asBinder() {
                return a;
            }

            // Outgoing calls are not supported by this proxy.
            @Override
            public void r(int resultCode, Bundle resultData) {
                throw new UnsupportedOperationException();
            }
        }
    }
}
