/*
 * Adds a map of named Bundles to an AbsSavedState and moves both through a Parcel. The superclass
 * state goes first, then the count, then the keys and the bundles as parallel arrays. The Parcel
 * constructor reads them back in that same order, so it must change together with writeToParcel.
 */
package ui.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/*
import androidx.activity.c_2;
*/
import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that also carries named state bundles.
 */
public final class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            // Without a class loader, null is passed on to the superclass read.
            return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    public final SimpleArrayMap<String, Bundle> bundles;

    @Override
    public String toString() {
        return new StringBuilder("ExtendableSavedState{")
                .append(Integer.toHexString(System.identityHashCode(ExtendableSavedState.this)))
                .append(" states=")
                .append(bundles).append("}").toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getSuperState(), flags);
        int size = this.bundles.size();
        dest.writeInt(size);
        String[] keys = new String[size];
        Bundle[] values = new Bundle[size];
        // Copies by index so that key i and bundle i stay paired across the two arrays.
        for (int i = 0; i < size; i++) {
            keys[i] = this.bundles.keyAt(i);
            values[i] = this.bundles.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(values, 0);
    }

    public ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        int size = in.readInt();
        // The count is read first so that the key and bundle arrays match the written length
        // before they are filled.
        String[] keys = new String[size];
        in.readStringArray(keys);
        Bundle[] bundle = new Bundle[size];
        in.readTypedArray(bundle, Bundle.CREATOR);
        bundles = new SimpleArrayMap<>(size);
        // Rebuilds the map pair by pair, and a count of zero leaves it empty.
        for (int i = 0; i < size; i++) bundles.put(keys[i], bundle[i]);
    }
}
