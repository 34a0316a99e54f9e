/*
 * Wraps a byte array as a Glide Resource whose size is the array length. recycle does nothing, so
 * the array is left as it is.
 */
package data.buffer;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        // A null array fails here at construction, so get and getSize can rely on data being
        // non-null.
        Preconditions.checkNotNull(data, "Argument must not be null");
        this.data = data;
    }

    @Override
    public final byte[] get() {
        return this.data;
    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final int getSize() {
        // The size is in bytes, so a 1024-element array reports 1024.
        return this.data.length;
    }

    @Override
    public final void recycle() {
    }
}
