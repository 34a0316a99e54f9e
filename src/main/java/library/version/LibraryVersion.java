/*
 * Immutable pair of a library name and a version, compared and hashed by both fields.
 */
package library.version;

import java.util.Objects;

public final class LibraryVersion extends VersionInfoComponent {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String str2) {
        this.libraryName = str;
        // The version must be non-null. libraryName is not checked here, but equals and hashCode
        // call methods on it.
        Objects.requireNonNull(str2, "Null version");
        this.version = str2;
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparing through the getters lets any VersionInfoComponent with the same name and
        // version count as equal.
        if (obj instanceof VersionInfoComponent) {
            VersionInfoComponent obj2 = (VersionInfoComponent) obj;
            if (!this.libraryName.equals(obj2.getLibraryName()) || !this.version.equals(obj2.getVersion())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both hashes as (h(name) ^ 1000003) * 1000003 ^ h(version). Int overflow simply
        // wraps.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
