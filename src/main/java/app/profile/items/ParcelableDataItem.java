package app.profile.items;

import android.os.Parcelable;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import ui.binding.BaseImageItem;

public abstract class ParcelableDataItem<T extends Parcelable> extends BaseImageItem {
    public ParcelableDataItem(int type, boolean flag, T parcelable) {
        // Passes the flag and parcelable unchanged.
        super(type, flag, parcelable);
    }

    /** The model this row shows (the item's payload). */
    @SuppressWarnings("unchecked")
    public T getItemModel() {
        return (T) getPayload();
    }

    /** Binds the row's views to the model. */
    public abstract void bindView(ViewBinding viewBinding, int position);

    @Override
    public void bindViewBinding(ViewBinding viewBinding, int position) {
        bindView(viewBinding, position);
    }

    /** Loads the url into imageView through the item's image loaders. */
    public void loadImage(ImageView imageView, String url) {
        bindImage(imageView, url);
    }
}
