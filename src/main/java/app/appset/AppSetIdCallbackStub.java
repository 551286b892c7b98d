package app.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

import api.StatusException;

import appsetapi.AppSetIdResult;

import tasks.TaskSource;

/**
 * Receives the app set ID reply from the remote service and completes the task of the
 * AppSetIdCallbackImpl it belongs to. Only transaction code 1 is handled.
 */
public abstract class AppSetIdCallbackStub extends Binder implements IInterface {
    public AppSetIdCallbackStub() {
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION lie outside the user transaction range and go to
        // Binder's own handling first. User codes must carry this interface descriptor, and
        // enforceInterface throws otherwise.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (code == 1) {
            Parcelable.Creator<Status> statusCreator = Status.CREATOR;
            int version = ParcelCompat.version;
            // Each parcelable is preceded by an int flag, and 0 means null. The status is read
            // before the info, in the order the sender writes them.
            Status status = (data.readInt() == 0 ? null : statusCreator.createFromParcel(data));
            Parcelable.Creator<zzc> infoCreator = zzc.CREATOR;
            zzc info = (data.readInt() == 0 ? null : infoCreator.createFromParcel(data));
            // The cast requires every instance to be an AppSetIdCallbackImpl.
            AppSetIdCallbackImpl appSetIdCallbackImpl = (AppSetIdCallbackImpl) this;
            AppSetIdResult result = null;
            if (info != null) {
                result = new AppSetIdResult(info.y, info.z);
            }
            // A status code of 0 or less completes the task with the result, which is null when no
            // info was sent. Any other value fails the task with this status.
            boolean succeeded = status.getStatusCode() <= 0;
            TaskSource source = appSetIdCallbackImpl.callback;
            if (succeeded) {
                source.setResult(result);
            } else {
                source.task.setException(new StatusException(status));
            }
            return true;
        }
        return false;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleTransaction(code, data, reply, flags);
    }
}
