/*
 * Subclass of a2.a_2 whose static initializer only allocates an empty SparseIntArray.
 */
package ir.cyvimex.dashboard;

import android.util.SparseIntArray;

public class DataBinderMapperImpl extends a2.a_2 {
    static {
        new SparseIntArray(0);
    }
}
