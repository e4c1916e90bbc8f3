/*
 * Carries a state code, a binder to a remote session, metadata and two flags across process
 * boundaries, writes them as numbered fields, and compares instances by metadata and session.
 */
package androidx;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableStateInfo extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableStateInfo> CREATOR = new ParcelableStateInfoCreator();

    public final int code;

    public IBinder binder;

    public StateMetadata metadata;

    public boolean isEnabled;

    public boolean isVisible;

    public ParcelableStateInfo(int code, IBinder binder, StateMetadata metadata, boolean isEnabled, boolean isVisible) {
        this.code = code;
        this.binder = binder;
        this.metadata = metadata;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParcelableStateInfo)) {
            return false;
        }
        ParcelableStateInfo other = (ParcelableStateInfo) obj;
        // code, isEnabled and isVisible play no part in equality; metadata must be non-null here,
        // or the call throws.
        return this.metadata.equals(other.metadata) && resolveSession().equals(other.resolveSession());
    }

    /**
     * Converts the binder to a session interface on each call instead of caching it.
     */
    public RemoteSession resolveSession() {
        return RemoteSessionStub.asInterface(this.binder);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields 1 to 5 are written in order, and finishObject closes the object begun at
        // headerStart; a reader must use the same field numbers.
        int headerStart = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeBinder(parcel, 2, this.binder, false);
        ParcelWriter.writeParcelable(parcel, 3, this.metadata, flags, false);
        ParcelWriter.writeHeader(parcel, 4, 4);
        // Booleans are stored as the int 1 or 0.
        parcel.writeInt(this.isEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.isVisible ? 1 : 0);
        ParcelWriter.finishObject(parcel, headerStart);
    }

}
