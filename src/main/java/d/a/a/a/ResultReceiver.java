/*
 * Carries a result callback across processes as a binder: writeToParcel sends a local
 * MyResultReceiver stub, and the receiving side wraps the binder it reads. A send through that
 * binder reaches MyResultReceiver, which either posts a MyRunnable to mHandler or calls
 * onReceiveResult directly, so overriding onReceiveResult is the way to get each resultCode and
 * resultData.
 */
package d.a.a.a;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiver implements Parcelable {
    IResultReceiver mReceiver;
    final Handler mHandler;
    public static final Parcelable.Creator<ResultReceiver> CREATOR;

    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        // The lock makes concurrent parcelling create the stub only once, so every parcel of this
        // object carries the same binder.
        synchronized (this) {
            if (this.mReceiver == null) {
                this.mReceiver = new MyResultReceiver();
            }
            dest.writeStrongBinder(this.mReceiver.asBinder());
        }
    }

    ResultReceiver(final Parcel in) {
        // An unparcelled copy has no handler. Its mReceiver wraps whatever binder was read, which may be
        // null.
        this.mHandler = null;
        this.mReceiver = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    // Empty by default; only an override does anything with a result.
    protected void onReceiveResult(final int resultCode, final Bundle resultData) {
    }

    static {
        CREATOR = new Parcelable.Creator<ResultReceiver>() {
            public ResultReceiver createFromParcel(final Parcel in) {
                return new ResultReceiver(in);
            }

            public ResultReceiver[] newArray(final int size) {
                return new ResultReceiver[size];
            }
        };
    }

    // The local end of the binder; its send is what a holder of the parcelled binder ends up
    // calling.
    class MyResultReceiver extends IResultReceiver.Stub {
        @Override
        public void send(final int resultCode, final Bundle resultData) {
            // With a handler, onReceiveResult runs later on that handler's thread through
            // MyRunnable. Otherwise it runs at once on the thread that delivered send.
            if (mHandler != null) {
                mHandler.post(new MyRunnable(resultCode, resultData));
            }
            else {
                onReceiveResult(resultCode, resultData);
            }
        }
    }

    class MyRunnable implements Runnable {
        final int mResultCode;
        final Bundle mResultData;

        MyRunnable(final int resultCode, final Bundle resultData) {
            this.mResultCode = resultCode;
            this.mResultData = resultData;
        }

        @Override
        public void run() {
            onReceiveResult(this.mResultCode, this.mResultData);
        }
    }
}
