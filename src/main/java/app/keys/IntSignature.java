/*
 * Cache key combining an int version with another key, so bumping the version gives a different
 * digest and an unequal key.
 */
package app.keys;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntSignature implements Key {
    public final int version;
    public final Key signature;

    public IntSignature(int i, Key key) {
        this.version = i;
        this.signature = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IntSignature)) {
            return false;
        }
        IntSignature intSignature = (IntSignature) obj;
        // Equal only when both the version and the wrapped key match, in line with hashCode mixing
        // both.
        return this.version == intSignature.version && this.signature.equals(intSignature.signature);
    }

    @Override
    public int hashCode() {
        Key key = this.signature;
        return Util.hashCode(key, this.version);
    }

    @Override // com.bumptech.glide.load.Key
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.signature.updateDiskCacheKey(messageDigest);
        // The version is appended as four big-endian bytes after the wrapped key's bytes; version
        // 1 adds 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.version).array());
    }
}
