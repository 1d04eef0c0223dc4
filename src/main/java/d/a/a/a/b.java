package d.a.a.a;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class b implements Parcelable {
    a f;
    final Handler e;
    public static final Parcelable.Creator<b> CREATOR;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        // The lock makes concurrent writes create at most one stub. Every later write sends that
        // same binder.
        synchronized (this) {
            if (this.f == null) {
                this.f = this.new b_2();
            }
            dest.writeStrongBinder(this.f.asBinder());
        }
    }

    b(final Parcel in) {
        // An unparcelled copy has no handler. Its f wraps whatever binder was read, which may be
        // null.
        this.e = null;
        this.f = a.a_2.t(in.readStrongBinder());
    }

    // Does nothing by default; override this to handle results.
    protected void j(final int resultCode, final Bundle resultData) {
    }

    static {
        CREATOR = new Parcelable.Creator<b>() {
            public b createFromParcel(final Parcel in) {
                return new b(in);
            }

            public b[] newArray(final int size) {
                return new b[size];
            }
        };
    }

    class b_2 extends a.a_2 {
        @Override
        public void r(final int resultCode, final Bundle resultData) {
            // With a handler, j runs later on that handler's thread through c. Otherwise it runs
            // at once on the thread that delivered r.
            if (b.this.e != null) {
                b.this.e.post(b.this.new c(resultCode, resultData));
            }
            else {
                b.this.j(resultCode, resultData);
            }
        }
    }

    class c implements Runnable {
        final int e;
        final Bundle f;

        c(final int resultCode, final Bundle resultData) {
            this.e = resultCode;
            this.f = resultData;
        }

        @Override
        public void run() {
            b.this.j(this.e, this.f);
        }
    }
}
