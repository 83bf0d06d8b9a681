/*
 * Base service that lets a subclass act as a complication data provider over a RemoteProvider
 * binder. onBind hands out one ProviderBinder, and only for the update-request action. Most
 * incoming binder calls are posted to a handler, on the main looper by default, where the subclass
 * hooks and requestData run. Data flows from the subclass through a DataCallback, which checks the
 * type. Then it either pushes the data to the caller's RemoteManager or stores it in a shared
 * reference and releases a latch that a blocked binder thread is waiting on. Preview data is the
 * exception: it is fetched directly on the calling thread.
 */
package wear.complication;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.support.wearable.complications.ComplicationData;

import complication.ComplicationState;
import complication.ComplicationType;
import complication.PlaceholderData;
import complication.TimeRange;

import functions.Function0;

import app.solralia.Lazy;
import app.solralia.LazyKt;

import java.util.concurrent.CountDownLatch;

import remote.RemoteManager;
import remote.RemoteProvider;

import runtime.Checks;
import runtime.DefaultConstructorMarker;
import runtime.Lambda;
import runtime.ObjectRef;

public abstract class ComplicationService extends Service {
    /**
     * Every posted binder callback goes through getHandler, which reads this value, so all
     * subclass hooks run on the thread of the handler that createHandler returns.
     */
    public final Lazy<Handler> mainHandler;
    public static final Companion Companion = new Companion(null);
    /**
     * Null until the first matching onBind; after that the same instance is returned to every
     * later bind.
     */
    public ProviderBinder binder;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Each call either posts work and returns at once, or runs on the calling thread (preview), or
     * posts and then blocks until the subclass answers (blocking data).
     */
    public final class ProviderBinder extends RemoteProvider.Stub {
        @Override
        @SuppressLint("SyntheticAccessor")
        public void onTapRequested(int id) {
            // The binder call returns without waiting; onTapAction runs later on the handler
            // thread.
            ComplicationService.this.getHandler().post(() -> notifyTap(ComplicationService.this, id));
        }

        @Override
        public void onComplicationActivated(int id) {
            ComplicationService.this.getHandler().post(() -> notifyActivated(ComplicationService.this, id));
        }

        @Override
        public int getApiVersion() {
            return 2;
        }

        @Override
        public void onComplicationDeactivated(int id) {
            ComplicationService.this.getHandler().post(() -> notifyDeactivated(ComplicationService.this, id));
        }

        @Override
        @SuppressLint("SyntheticAccessor")
        public ComplicationData getComplicationPreviewData(int typeValue) {
            // Not posted, so getPreviewData runs on the binder's calling thread rather than on the
            // handler thread.
            ComplicationType requestedType = ComplicationType.Companion.fromValue(typeValue);
            ComplicationState previewData = ComplicationService.this.getPreviewData(requestedType);
            // Null data or a null type counts as NO_DATA, which always passes the match check;
            // e.g. requesting type X and getting data of type Y, where Y is neither X nor NO_DATA,
            // throws.
            ComplicationType type = previewData == null ? null : previewData.getType();
            if (type == null) {
                type = ComplicationType.NO_DATA;
            }
            boolean matches = false;
            if (type == ComplicationType.NO_DATA || type == requestedType) {
                matches = true;
            }
            if (!matches) {
                throw new IllegalArgumentException(("Preview data should match the requested type. Expected " + requestedType + " got " + type + ".").toString());
            } else if (previewData == null || Checks.areEqual(previewData.getTimeRange(), TimeRange.ALWAYS)) {
                return previewData != null ? previewData.createData() : null;
            } else {
                throw new IllegalArgumentException("Preview data should have time range set to ALWAYS.".toString());
            }
        }

        @Override
        public ComplicationData getComplicationDataBlocking(int id, int typeValue) {
            try {
                ComplicationType.Companion companion = ComplicationType.Companion;
                final ComplicationType expectedDataType = companion.fromValue(typeValue);
                final ComplicationType complicationType = companion.fromValue(typeValue);
                // A count of one means the single countDown in the callback releases the wait.
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                // Carries the result across threads; it is written before countDown and read after
                // await, and the latch makes that write visible to the waiting thread.
                final ObjectRef objectRef = new ObjectRef();
                ComplicationService.this.getHandler().post(() -> requestDataBlocking(ComplicationService.this, id, complicationType, expectedDataType, objectRef, countDownLatch));
                // Any throwable here, including the checked InterruptedException from await,
                // reaches the catch below and is rethrown unchanged.
                countDownLatch.await();
                return (ComplicationData) objectRef.element;
            } catch (Throwable thrown) {
                // rethrow always throws, so the outer throw never runs; it only lets the method
                // compile without a return.
                throw rethrow(thrown);
            }
        }

        @Override
        @SuppressLint("SyntheticAccessor")
        public void onUpdateRequested(int id, int typeValue, IBinder manager) {
            Checks.checkNotNullParameter(manager, "manager");
            ComplicationService.this.getHandler().post(() -> notifyUpdate(ComplicationService.this, id, typeValue));
        }

        @Override
        @SuppressLint("SyntheticAccessor")
        public void onDataRequested(int id, int typeValue, IBinder manager) {
            Checks.checkNotNullParameter(manager, "manager");
            final ComplicationType expectedDataType = ComplicationType.Companion.fromValue(typeValue);
            // The raw IBinder is wrapped as a RemoteManager proxy before posting, so the posted
            // task gets a typed manager.
            final RemoteManager remoteManager = RemoteManager.Stub.asInterface(manager);
            ComplicationService.this.getHandler().post(() -> requestComplicationData(ComplicationService.this, id, expectedDataType, remoteManager));
        }

        /**
         * Converts the int type value on the handler thread and forwards it to
         * onComplicationUpdate.
         */
        public static final void notifyUpdate(ComplicationService this$0, int id, int typeValue) {
            Checks.checkNotNullParameter(this$0, "this$0");
            this$0.onComplicationUpdate(id, ComplicationType.Companion.fromValue(typeValue));
        }

        public static final void notifyTap(ComplicationService this$0, int id) {
            Checks.checkNotNullParameter(this$0, "this$0");
            this$0.onTapAction(id);
        }

        public static final void notifyActivated(ComplicationService this$0, int id) {
            Checks.checkNotNullParameter(this$0, "this$0");
            this$0.onActivated(id);
        }

        public static final void notifyDeactivated(ComplicationService this$0, int id) {
            Checks.checkNotNullParameter(this$0, "this$0");
            this$0.onDeactivated(id);
        }

        /**
         * Runs on the handler thread and marks the request as blocking; the shared reference and
         * latch link it to the waiting binder thread.
         */
        public static final void requestDataBlocking(ComplicationService this$0, int id, ComplicationType $complicationType, final ComplicationType $expectedDataType, final ObjectRef $wireComplicationData, final CountDownLatch $latch) {
            Checks.checkNotNullParameter(this$0, "this$0");
            Checks.checkNotNullParameter($complicationType, "$complicationType");
            Checks.checkNotNullParameter($expectedDataType, "$expectedDataType");
            Checks.checkNotNullParameter($wireComplicationData, "$wireComplicationData");
            Checks.checkNotNullParameter($latch, "$latch");
            this$0.requestData(new ComplicationRequest(id, $complicationType, true), new DataCallback() {
                @Override
                public void onComplicationData(ComplicationState data) {
                    ComplicationType type = data == null ? null : data.getType();
                    if (type == null) {
                        type = ComplicationType.NO_DATA;
                    }
                    // NOT_CONFIGURED and EMPTY are rejected with an exception; NO_DATA, including
                    // null data, or an exact type match is stored.
                    boolean isSendable = !(type == ComplicationType.NOT_CONFIGURED || type == ComplicationType.EMPTY);
                    if (isSendable) {
                        if (!(type == ComplicationType.NO_DATA || type == $expectedDataType)) {
                            throw new IllegalArgumentException(("Complication data should match the requested type. Expected " + $expectedDataType + " got " + type + ".").toString());
                        }
                        // The result is stored before the latch is released, so the waiting thread
                        // reads it; null data stores null.
                        $wireComplicationData.element = data != null ? data.createData() : null;
                        $latch.countDown();
                        return;
                    }
                    throw new IllegalArgumentException("Cannot send data of TYPE_NOT_CONFIGURED or TYPE_EMPTY. Use TYPE_NO_DATA instead.".toString());
                }
            });
        }

        /**
         * Non-blocking path: nothing waits, and the data is pushed to the manager whenever the
         * subclass invokes the callback.
         */
        public static final void requestComplicationData(ComplicationService this$0, final int $id, final ComplicationType $expectedDataType, final RemoteManager $manager) {
            Checks.checkNotNullParameter(this$0, "this$0");
            Checks.checkNotNullParameter($expectedDataType, "$expectedDataType");
            this$0.requestData(new ComplicationRequest($id, $expectedDataType, false), new DataCallback() {
                @Override
                public void onComplicationData(ComplicationState complicationData) throws RemoteException {
                    ComplicationType type = complicationData == null ? null : complicationData.getType();
                    if (type == null) {
                        type = ComplicationType.NO_DATA;
                    }
                    boolean matches = false;
                    boolean isSendable = !(type == ComplicationType.NOT_CONFIGURED || type == ComplicationType.EMPTY);
                    if (isSendable) {
                        if (!(type == ComplicationType.NO_DATA || type == $expectedDataType)) {
                            throw new IllegalArgumentException(("Complication data should match the requested type. Expected " + $expectedDataType + " got " + type + ".").toString());
                        } else if (complicationData instanceof PlaceholderData) {
                            ComplicationState placeholder = ((PlaceholderData) complicationData).getPlaceholder();
                            if (placeholder != null) {
                                if (placeholder.getType() == $expectedDataType) {
                                    matches = true;
                                }
                                if (!matches) {
                                    throw new IllegalArgumentException(("Placeholder type must match the requested type. Expected " + $expectedDataType + " got " + placeholder.getType() + ".").toString());
                                }
                            }
                            $manager.updateComplicationData($id, complicationData != null ? complicationData.createData() : null);
                        } else {
                            $manager.updateComplicationData($id, complicationData != null ? complicationData.createData() : null);
                        }
                    } else {
                        throw new IllegalArgumentException("Cannot send data of TYPE_NOT_CONFIGURED or TYPE_EMPTY. Use TYPE_NO_DATA instead.".toString());
                    }
                }
            });
        }

        // Rethrows any throwable, checked or not, without declaring it.
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * RemoteException is declared because the non-blocking callback calls the remote manager
     * directly.
     */
    public interface DataCallback {
        void onComplicationData(ComplicationState complicationState) throws RemoteException;
    }

    /**
     * The subclass answers by calling the callback. On the blocking path the binder thread stays
     * waiting until a sendable result has been stored.
     */
    public abstract void requestData(ComplicationRequest complicationRequest, DataCallback dataCallback);

    /**
     * Called on the binder thread. A null return yields a null preview; otherwise the type must be
     * NO_DATA or the requested type, and the time range must be ALWAYS.
     */
    public abstract ComplicationState getPreviewData(ComplicationType type);

    /**
     * Runs on the handler thread after onUpdateRequested; by default it only checks the argument.
     */
    public void onComplicationUpdate(int id, ComplicationType type) {
        Checks.checkNotNullParameter(type, "type");
    }

    /**
     * Default no-op; tap, activation and deactivation hooks are all posted to the handler before
     * they run.
     */
    public void onTapAction(int complicationId) {
    }

    public void onActivated(int complicationId) {
    }

    public void onDeactivated(int complicationId) {
    }

    public ComplicationService() {
        // Adapts createHandler to the Function0 form LazyKt.lazy takes, calling the overridable
        // method on this service instance.
        final class MainHandlerProvider extends Lambda implements Function0<Handler> {
            public MainHandlerProvider() {
                super(0);
            }

            @Override
            public final Handler invoke() {
                return ComplicationService.this.createHandler();
            }
        }

        this.mainHandler = LazyKt.lazy(new MainHandlerProvider());
    }

    /**
     * Overriding this moves every posted callback, and the blocking data wait, onto the returned
     * handler's thread.
     */
    public Handler createHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public final Handler getHandler() {
        return (Handler) this.mainHandler.getValue();
    }

    @Override
    @SuppressLint({"SyntheticAccessor"})
    public final IBinder onBind(Intent intent) {
        Checks.checkNotNullParameter(intent, "intent");
        // Any other action gets a null binder, which for an Android Service means the bind gets no
        // interface.
        if (!Checks.areEqual("android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST", intent.getAction())) {
            return null;
        }
        if (this.binder == null) {
            this.binder = new ProviderBinder();
        }
        return this.binder;
    }
}
