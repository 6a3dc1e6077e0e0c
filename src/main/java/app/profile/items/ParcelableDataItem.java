package app.profile.items;

import android.os.Parcelable;
import ui.binding.BaseImageItem;

public abstract class ParcelableDataItem extends BaseImageItem {
    public ParcelableDataItem(int type, boolean flag, Parcelable parcelable) {
        // Passes the flag and parcelable unchanged, with a fixed fourth argument of 10.
        super(type, flag, parcelable, 10);
    }
}
