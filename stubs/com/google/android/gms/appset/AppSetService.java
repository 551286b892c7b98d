// Stand-in for Play services' app set service (bound by action com.google.android.gms.appset.service.START).
package com.google.android.gms.appset;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.UUID;

/**
 * Answers transaction 1 (the request, then the callback binder) by calling the callback's
 * transaction 1 with a success status and this service's developer-scope ID.
 */
public final class AppSetService extends Service {
    /**
     * A new random ID is made each time the service object is created, so it does not last across
     * service restarts as the app set ID kept by Play services does.
     */
    public final String id = UUID.randomUUID().toString();

    public final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
            if (data.readInt() != 0) {
                // the request (zza): version and package
                data.readString();
                data.readString();
            }
            IBinder callback = data.readStrongBinder();
            Parcel answer = Parcel.obtain();
            try {
                answer.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
                answer.writeInt(1);
                new Status(0, null, null, null).writeToParcel(answer, 0);
                answer.writeInt(1);
                new zzc(id, 2).writeToParcel(answer, 0);
                callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
            } finally {
                answer.recycle();
            }
            reply.writeNoException();
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
