/*
 * Tests that a ResultReceiver subclass delivers results to its onReceiveResult, both when a
 * parcelled copy sends through its binder and when a raw transaction reaches its stub. Each test
 * builds a fresh Receiver through receiver(), then reads back the recorded code and bundle.
 */
package d.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {
    /**
     * Keeps only the last result code and bundle, so each assertion sees the latest delivery.
     */
    private static final class Receiver extends ResultReceiver {
        int code;
        Bundle data;

        Receiver(Parcel in) {
            super(in);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            code = resultCode;
            data = resultData;
        }
    }

    /**
     * Writes a null strong binder and rewinds to position 0 so the Receiver(Parcel) constructor
     * reads it from the start.
     */
    private static Receiver receiver() {
        Parcel in = Parcel.obtain();
        in.writeStrongBinder(null);
        in.setDataPosition(0);
        return new Receiver(in);
    }

    @Test
    public void parcelledCopyDeliversToTheOriginalAtOnce() {
        Receiver receiver = receiver();
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(parcel);
        Bundle bundle = new Bundle();
        // The delivery shows up on the original before send returns, since the asserts follow
        // straight after.
        copy.mReceiver.send(7, bundle);
        assertEquals(7, receiver.code);
        assertSame(bundle, receiver.data);
    }

    @Test
    public void transactionCodeOneDecodesTheBundle() throws Exception {
        Receiver receiver = receiver();
        receiver.writeToParcel(Parcel.obtain(), 0);
        Bundle bundle = new Bundle();
        bundle.putString("rain", "soon");
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        // The layout is the interface token, then the result code, then a flag where 1 means a
        // bundle follows.
        data.writeInt(3);
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.setDataPosition(0);
        assertTrue(((IResultReceiver.Stub) receiver.mReceiver).onTransact(1, data, Parcel.obtain(), 0));
        assertEquals(3, receiver.code);
        assertEquals("soon", receiver.data.getString("rain"));

        data = Parcel.obtain();
        data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        data.writeInt(4);
        // A flag of 0 writes no bundle, so the receiver gets null data.
        data.writeInt(0);
        data.setDataPosition(0);
        ((IResultReceiver.Stub) receiver.mReceiver).onTransact(1, data, Parcel.obtain(), 0);
        assertEquals(4, receiver.code);
        assertNull(receiver.data);
    }
}
