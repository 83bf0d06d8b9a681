/*
 * Client side of a binder interface: sends descriptor-stamped request parcels to a remote binder
 * synchronously and rethrows any exception the remote side reported.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

   public final String descriptor;
   public final IBinder remote;

   public RemoteProxy(IBinder remote, String descriptor) {
      this.remote = remote;
      this.descriptor = descriptor;
   }

   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   public final Parcel newRequestParcel() {
      Parcel data = Parcel.obtain();
      // The stub side rejects requests whose token differs from its descriptor.
      data.writeInterfaceToken(descriptor);
      return data;
   }

   public final void transact(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         remote.transact(code, data, reply, 0);
         reply.readException();
      } finally {
         // Recycled even on failure, so a data parcel passed in must not be reused afterwards.
         data.recycle();
         reply.recycle();
      }
   }
}
