/*
 * Immutable value that pairs an architecture, a library name and a build id for a crash report's
 * build-id mapping. Equality, hashing and the text form are all built from these three fields.
 */
package unnamed;

public final class BuildIdMappingForArch extends CrashlyticsCore.Report.ExitInfo.BuildIdMapping {
    public final String arch;
    public final String buildId;
    public final String libraryName;

    public BuildIdMappingForArch(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    @Override
    public final String getArch() {
        return this.arch;
    }

    @Override
    public final String getBuildId() {
        return this.buildId;
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any BuildIdMapping, not only this class, and compares it through its getters in
        // the order arch, library name, build id. A null argument fails instanceof and yields
        // false.
        if (obj instanceof CrashlyticsCore.Report.ExitInfo.BuildIdMapping) {
            CrashlyticsCore.Report.ExitInfo.BuildIdMapping mapping = (CrashlyticsCore.Report.ExitInfo.BuildIdMapping) obj;
            if (this.arch.equals(mapping.getArch()) && this.libraryName.equals(mapping.getLibraryName()) && this.buildId.equals(mapping.getBuildId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the three field hashes in the same order that equals compares them, so equal
        // instances of this class hash alike. All three fields must be non-null here and in
        // equals.
        return ((((this.arch.hashCode() ^ 1000003) * 1000003) ^ this.libraryName.hashCode()) * 1000003) ^ this.buildId.hashCode();
    }

    @Override
    public final String toString() {
        // Writes the prefix and the first two fields, then passes the build id and the closing
        // brace to the helper that finishes the text.
        StringBuilder sb = new StringBuilder("BuildIdMappingForArch{arch=");
        sb.append(this.arch);
        sb.append(", libraryName=");
        sb.append(this.libraryName);
        sb.append(", buildId=");
        return StringMappers.appendAndBuild(sb, this.buildId, "}");
    }
}
