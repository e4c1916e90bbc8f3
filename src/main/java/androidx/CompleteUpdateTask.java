/*
 * Sends a completeUpdate call to the remote update service: execute packs the package name, an
 * options bundle and a result listener into a parcel and transacts it through the service proxy.
 */
package androidx;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class CompleteUpdateTask extends RemoteTask {
    public final AppUpdateService updateManager;
    public final TaskCompletion callback;
    public final String methodName;

    public CompleteUpdateTask(AppUpdateService updateManager, TaskCompletion task, TaskCompletion callback, String methodName) {
        super(task);
        this.updateManager = updateManager;
        this.callback = callback;
        this.methodName = methodName;
    }

    @Override
    public final void execute() {
        try {
            Bundle bundle = AppUpdateService.createOptionsBundle();
            // The listener goes into the parcel as a strong binder so the remote side can call
            // back into this process; it is built around callback.
            CompleteUpdateCallback listener = new CompleteUpdateCallback(updateManager, callback);
            BaseProxy proxy = (RemoteUpdateServiceProxy) updateManager.serviceHolder.service;
            Parcel parcel = proxy.obtainParcel();
            parcel.writeString(updateManager.packageName);
            // A non-null bundle is written as a 1 flag followed by its contents.
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(listener);
            proxy.transact(3, parcel);
        } catch (RemoteException remoteException) {
            AppUpdateService.logger.error(remoteException, "completeUpdate(%s)", methodName);
            callback.fail(new RuntimeException(remoteException));
        }
    }
}
