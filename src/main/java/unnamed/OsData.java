/*
 * Immutable value holding the OS release, the OS code name and a rooted flag for platform info,
 * with value-based equality.
 */
package unnamed;

public final class OsData extends SessionMetadata.PlatformInfo {
    public final String osCodeName;
    public final String osRelease;
    public final boolean rooted;

    /**
     * Both strings must be non-null; a null one throws NullPointerException naming that field, and
     * osRelease is checked first.
     */
    public OsData(String str, String str2, boolean z) {
        if (str == null) {
            throw new NullPointerException("Null osRelease");
        } else if (str2 == null) {
            throw new NullPointerException("Null osCodeName");
        } else {
            this.osRelease = str;
            this.osCodeName = str2;
            this.rooted = z;
        }
    }

    @Override
    public final String getOsCodeName() {
        return this.osCodeName;
    }

    @Override
    public final String getOsRelease() {
        return this.osRelease;
    }

    @Override
    public final boolean isRooted() {
        return this.rooted;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionMetadata.PlatformInfo)) {
            return false;
        }
        SessionMetadata.PlatformInfo platformInfo = (SessionMetadata.PlatformInfo) obj;
        // Compares through the getters, so it can equal any other PlatformInfo implementation with
        // the same three values, not only another OsData.
        if (!this.osRelease.equals(platformInfo.getOsRelease()) || !this.osCodeName.equals(platformInfo.getOsCodeName()) || this.rooted != platformInfo.isRooted()) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Mixes each field with XOR and multiplication by 1000003 in field order; the boolean
        // contributes 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        return ((((this.osRelease.hashCode() ^ 1000003) * 1000003) ^ this.osCodeName.hashCode()) * 1000003) ^ (this.rooted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "OsData{osRelease=" + this.osRelease + ", osCodeName=" + this.osCodeName + ", isRooted=" + this.rooted + "}";
    }
}
