/*
 * Binder interface with no calls of its own beyond IInterface: Stub attaches itself under a fixed
 * descriptor, and asInterface returns either that local object or a Proxy around a remote binder.
 * Stub.onTransact answers only the standard interface-descriptor query and passes every other code
 * to Binder.
 */
package com.caldenix.aaron;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface FileCourseAidl extends IInterface {

    public static abstract class Stub extends Binder implements FileCourseAidl {
        private static final String DESCRIPTOR =
                "com.caldenix.aaron.FileCourseAidl";

        //Construct the stub at attach it to the interface.
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; in the same process queryLocalInterface finds the attached
         * Stub and returns it without a Proxy; otherwise calls go through a Proxy.
         */
        public static FileCourseAidl asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);

            if (localInterface != null && localInterface instanceof FileCourseAidl) {
                return (FileCourseAidl) localInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Replies with the descriptor so a caller can check which interface the binder
                // implements; every other code goes to Binder's default handling.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side wrapper for a binder in another process; asBinder returns the remote binder
         * rather than itself.
         */
        private static class Proxy implements FileCourseAidl {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

        }
    }
}
