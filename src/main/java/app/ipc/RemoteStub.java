/*
 * Server side of a binder interface: registers itself under a descriptor, checks the token of each
 * user-range call, and routes calls the base Binder did not handle to handleTransact.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
   public RemoteStub(String descriptor) {
      this.attachInterface(this, descriptor);
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   public boolean handleTransact(int code, Parcel data, Parcel reply, int flags) {
      throw null;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean success;
      // codes above the user range are handled by Binder itself
      if (code > IBinder.LAST_CALL_TRANSACTION) {
         success = super.onTransact(code, data, reply, flags);
      } else {
         // Throws SecurityException when the caller's token differs from this stub's descriptor,
         // so mismatched calls never reach handleTransact.
         data.enforceInterface(this.getInterfaceDescriptor());
         success = false;
      }
      if (success) {
         return true;
      }
      return handleTransact(code, data, reply, flags);
   }
}
