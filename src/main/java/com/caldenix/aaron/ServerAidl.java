/*
 * Defines a Binder interface that passes MusicAidl binder objects to add or remove and returns
 * FileCourseAidl and MusicControlAidl objects. Stub is the receiving side: onTransact checks the
 * interface token, unpacks the arguments, calls the implementation and writes the reply. Proxy is
 * the calling side: each method writes the token and arguments into a Parcel, calls transact with
 * the matching code, rethrows any remote exception and recycles both parcels. asInterface chooses
 * between the two. Both sides must agree on the descriptor string and on the transaction codes.
 */
package com.caldenix.aaron;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ServerAidl extends IInterface {
    void addMusicAidl(MusicAidl musicAidl) throws RemoteException;

    void removeMusicAidl(MusicAidl musicAidl) throws RemoteException;

    FileCourseAidl getFileCourseAidl() throws RemoteException;

    MusicControlAidl getMusicControlAidl() throws RemoteException;

    public static abstract class Stub extends Binder implements ServerAidl {
        private static final String DESCRIPTOR = "com.caldenix.aaron.ServerAidl";
        /**
         * Codes 1 to 4 are the values both onTransact and Proxy use, so each pair must stay in
         * step.
         */
        static final int TRANSACTION_addMusicAidl = 1;
        static final int TRANSACTION_removeMusicAidl = 2;
        static final int TRANSACTION_getFileCourseAidl = 3;
        static final int TRANSACTION_getMusicControlAidl = 4;

        /**
         * Registers this object under the descriptor, so queryLocalInterface finds it when the
         * caller is in the same process.
         */
        public Stub() {
            this.attachInterface(this, "com.caldenix.aaron.ServerAidl");
        }

        /**
         * A null binder gives null. A binder in the same process is returned as itself, and any
         * other binder is wrapped in a Proxy.
         */
        public static ServerAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.caldenix.aaron.ServerAidl");
                return iin != null && iin instanceof ServerAidl ? (ServerAidl) iin : new ServerAidl.Stub.Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns true for each code handled here. Unknown codes go to Binder's own handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            MusicAidl _arg0;
            switch (code) {
                case TRANSACTION_addMusicAidl:
                    // Throws SecurityException if the parcel's token does not match this
                    // descriptor.
                    data.enforceInterface("com.caldenix.aaron.ServerAidl");
                    // The argument arrives as a binder and is turned back into a MusicAidl. It is
                    // null if the caller sent null.
                    _arg0 = com.caldenix.aaron.MusicAidl.Stub.asInterface(data.readStrongBinder());
                    this.addMusicAidl(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeMusicAidl:
                    data.enforceInterface("com.caldenix.aaron.ServerAidl");
                    _arg0 = com.caldenix.aaron.MusicAidl.Stub.asInterface(data.readStrongBinder());
                    this.removeMusicAidl(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getFileCourseAidl:
                    data.enforceInterface("com.caldenix.aaron.ServerAidl");
                    FileCourseAidl _result = this.getFileCourseAidl();
                    reply.writeNoException();
                    // A null result is sent as a null binder, which the proxy turns back into
                    // null.
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                case TRANSACTION_getMusicControlAidl:
                    data.enforceInterface("com.caldenix.aaron.ServerAidl");
                    MusicControlAidl _result1 = this.getMusicControlAidl();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result1 != null ? _result1.asBinder() : null);
                    return true;
                // Answers descriptor queries from the Binder framework.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.caldenix.aaron.ServerAidl");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side wrapper that forwards each call across the binder.
         */
        private static class Proxy implements ServerAidl {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.caldenix.aaron.ServerAidl";
            }

            public void addMusicAidl(MusicAidl ma) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.caldenix.aaron.ServerAidl");
                    // A null argument is written as a null binder.
                    _data.writeStrongBinder(ma != null ? ma.asBinder() : null);
                    // Flags 0 make the call synchronous, so it waits for the reply.
                    this.mRemote.transact(Stub.TRANSACTION_addMusicAidl, _data, _reply, 0);
                    // Rethrows an exception raised on the remote side before any result is read.
                    _reply.readException();
                } finally {
                    // Runs even when transact throws, so the parcels always return to the pool.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void removeMusicAidl(MusicAidl ma) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.caldenix.aaron.ServerAidl");
                    _data.writeStrongBinder(ma != null ? ma.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_removeMusicAidl, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public FileCourseAidl getFileCourseAidl() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                FileCourseAidl _result;
                try {
                    _data.writeInterfaceToken("com.caldenix.aaron.ServerAidl");
                    this.mRemote.transact(Stub.TRANSACTION_getFileCourseAidl, _data, _reply, 0);
                    _reply.readException();
                    // The returned binder is turned back into an interface. A null binder gives
                    // null.
                    _result = com.caldenix.aaron.FileCourseAidl.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public MusicControlAidl getMusicControlAidl() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                MusicControlAidl _result;
                try {
                    _data.writeInterfaceToken("com.caldenix.aaron.ServerAidl");
                    this.mRemote.transact(Stub.TRANSACTION_getMusicControlAidl, _data, _reply, 0);
                    _reply.readException();
                    _result = com.caldenix.aaron.MusicControlAidl.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }
}
