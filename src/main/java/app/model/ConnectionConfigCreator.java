package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ConnectionConfig from the parcel that writeToParcel fills.
 */
final class ConnectionConfigCreator implements Parcelable.Creator<ConnectionConfig> {

    @Override
    public ConnectionConfig createFromParcel(Parcel in) {
        return new ConnectionConfig(in);
    }

    @Override
    public ConnectionConfig[] newArray(int size) {
        return new ConnectionConfig[size];
    }
}
