/*
 * Follows the AIDL binder pattern with an empty method set. The Stub is the in-process side and
 * registers itself under DESCRIPTOR. asInterface turns a received IBinder into the interface, and
 * Proxy wraps a binder that lives in another process. Every transaction code except
 * INTERFACE_TRANSACTION falls through to Binder's own handling.
 */
package com.caldenix.aaron;

/**
 * Binder interface of the music control, handed out by ServerAidl; it has no methods, so the
 * Stub only answers INTERFACE_TRANSACTION.
 */
public interface MusicControlAidl extends android.os.IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.caldenix.aaron.MusicControlAidl {

        /**
         * Both sides must use the same descriptor: it names the interface in every transaction and
         * in the local lookup.
         */
        private static final java.lang.String DESCRIPTOR = "com.caldenix.aaron.MusicControlAidl";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // attachInterface makes queryLocalInterface(DESCRIPTOR) on this binder return this
            // object, which asInterface relies on in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.caldenix.aaron.MusicControlAidl interface,
         * generating a proxy if needed.
         */
        public static com.caldenix.aaron.MusicControlAidl asInterface(android.os.IBinder obj) {
            // A null binder yields null, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            // In the same process this returns the Stub itself and no proxy is made. Across
            // processes the proxy wraps the remote binder.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.caldenix.aaron.MusicControlAidl))) {
                return ((com.caldenix.aaron.MusicControlAidl) iin);
            }
            return new com.caldenix.aaron.MusicControlAidl.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Replies with the descriptor so callers can check which interface the binder
                // implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default: {
                    // Binder's default handles the other system codes and returns false for
                    // unknown ones.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.caldenix.aaron.MusicControlAidl {
            /**
             * Every call would be sent through this remote binder; asBinder hands it back so the
             * proxy and its binder stand for each other.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Returns the same descriptor as the Stub, so both sides name the interface alike.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
