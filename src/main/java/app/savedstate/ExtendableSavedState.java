/*
 * Saved view state that carries, besides the parent AbsSavedState data, a map from string keys to
 * Bundles and round-trips it through a Parcel. writeToParcel lays out the parent data, the entry
 * count, all keys, then all bundles, and the parcel constructor reads them back in exactly that
 * order, pairing key i with bundle i.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {

    /**
     * Both createFromParcel variants delegate to the parcel constructor; the one without a class
     * loader passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override
        public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ExtendableSavedState[size];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }
    };

    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        // Arrays are sized from the stored count because readStringArray and readTypedArray fill
        // an existing array; a count of 2 with keys a and b yields two map entries.
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.states.put(strArr[i], bundleArr[i]);
        }
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        SimpleArrayMap<String, Bundle> states = this.states;
        int size = states.size();
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        // Keys and values are copied by index, so position i in both arrays describes one entry,
        // as the reader expects.
        for (int i = 0; i < size; i++) {
            strArr[i] = states.keyAt(i);
            bundleArr[i] = states.valueAt(i);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }
}
