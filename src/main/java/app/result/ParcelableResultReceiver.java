/*
 * Passes integer result codes and bundles back across a parcel boundary through a ResultCallback
 * binder. On first write, writeToParcel creates a ResultStub and writes its binder. The receiving
 * side rebuilds a ResultCallback from that binder, so its sendResult calls reach the stub. The
 * stub runs onReceiveResult directly, or posts a ResultRunnable when a handler is set. Subclasses
 * get results by overriding the empty onReceiveResult.
 */
package app.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

import ipc.ResultCallback;

/**
 * A parcelable receiver that gets its results through a {@link ResultCallback} binder.
 */
@SuppressLint("BanParcelableUsage")
public class ParcelableResultReceiver implements Parcelable {
    /**
     * Rebuilds receivers from parcels through the binder-reading constructor.
     */
    public static final Creator<ParcelableResultReceiver> CREATOR =
            new Creator<ParcelableResultReceiver>() {
        @Override
        public ParcelableResultReceiver createFromParcel(Parcel in) {
            return new ParcelableResultReceiver(in);
        }

        @Override
        public ParcelableResultReceiver[] newArray(int size) {
            return new ParcelableResultReceiver[size];
        }
    };

    public final boolean isLocal;
    public final Handler handler;
    public ResultCallback callback;

    public ParcelableResultReceiver(Parcel in) {
        isLocal = false;
        handler = null;

        // The callback becomes a proxy to the writer's stub; writing this instance again forwards
        // that binder instead of creating a new stub.
        callback = ResultCallback.Stub.asInterface(in.readStrongBinder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lock makes concurrent writes share one stub rather than each making its own.
        synchronized (this) {
            if (callback == null) {
                callback = new ResultStub();
            }
            dest.writeStrongBinder(callback.asBinder());
        }
    }

    /**
     * Called when a result was received.
     *
     * @param resultCode Integer result code.
     * @param resultData Additional data sent with the result.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    /**
     * Internal {@link ResultCallback} stub.
     */
    public class ResultStub extends ResultCallback.Stub {
        @Override
        public void sendResult(int resultCode, Bundle resultData) {
            // Without a handler the result is delivered on the calling thread; otherwise
            // onReceiveResult runs later on the handler's thread.
            if (handler != null) {
                handler.post(new ResultRunnable(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
        }
    }

    /**
     * Internal {@code Runnable} to call {@link #onReceiveResult(int, Bundle)} on a handler.
     */
    public class ResultRunnable implements Runnable {
        public final int resultCode;
        public final Bundle resultData;

        public ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            onReceiveResult(resultCode, resultData);
        }
    }
}
