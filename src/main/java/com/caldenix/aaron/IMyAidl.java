/*
 * Defines a Binder IPC interface with a single call, nextAdd(int). On the calling side, Proxy
 * packs the interface token and the int into a Parcel and sends it under TRANSACTION_nextAdd. On
 * the receiving side, Stub.onTransact unpacks them in the same order and calls the service's own
 * nextAdd. asInterface chooses between the local object and a Proxy.
 */
package com.caldenix.aaron;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMyAidl extends IInterface {

	public abstract class Stub extends Binder implements IMyAidl {

		private static final String DESCRIPTOR = "com.caldenix.aaron.IMyAidl";

		/** Construct the stub and attach it to the interface. */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.caldenix.aaron.IMyAidl interface,
		 * generating a proxy if needed.
		 */
		public static IMyAidl asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// When the binder lives in the same process, queryLocalInterface returns the Stub
			// itself, so calls skip parceling; otherwise a Proxy wraps the remote binder.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IMyAidl))) {
				return ((IMyAidl) iin);
			}
			return new IMyAidl.Stub.Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}


		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_nextAdd: {
					// enforceInterface rejects a call whose token differs from DESCRIPTOR, and the
					// reads must follow the Proxy's write order: token, then int.
					data.enforceInterface(DESCRIPTOR);
					int add = data.readInt();
					this.nextAdd(add);
					reply.writeNoException();
					return true;
				}
			}
			// Unknown codes go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IMyAidl {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void nextAdd(int add) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(add);
					// Flags 0 makes the call synchronous, and readException rethrows any exception
					// the remote side wrote into the reply.
					mRemote.transact(Stub.TRANSACTION_nextAdd, _data, _reply, 0);
					_reply.readException();
				} finally {
					// Recycling in finally returns both parcels to the pool even when transact
					// throws.
					_reply.recycle();
					_data.recycle();
				}
			}
		}

		static final int TRANSACTION_nextAdd = (IBinder.FIRST_CALL_TRANSACTION + 0);
	}

	public void nextAdd(int add) throws RemoteException;
}
