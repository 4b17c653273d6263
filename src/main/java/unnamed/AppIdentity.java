/*
 * Immutable value object that describes an application for a crash report, holding identifier,
 * versions, installation id and development platform details. The constructor sets every field
 * except organization, which it always sets to null. equals compares field by field against any
 * Application implementation through its getters. hashCode and toString fold in the same seven
 * fields, so equal objects hash alike.
 */
package unnamed;

public final class AppIdentity extends CrashlyticsCore.Report.Application {

    public final String identifier;
    public final String version;
    public final String displayVersion;
    /**
     * Only the constructor assigns this, and it always assigns null.
     */
    public final CrashlyticsCore.Report.Application.Organization organization;
    public final String installationUuid;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;

    /**
     * identifier and version must be non-null because equals and hashCode call methods on them
     * directly; the other strings may be null.
     */
    public AppIdentity(String identifier, String version, String displayVersion, String installationUuid, String developmentPlatform, String developmentPlatformVersion) {
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        this.organization = null;
        this.installationUuid = installationUuid;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
    }

    @Override
    public final String getDevelopmentPlatform() {
        return this.developmentPlatform;
    }

    @Override
    public final String getDevelopmentPlatformVersion() {
        return this.developmentPlatformVersion;
    }

    @Override
    public final String getDisplayVersion() {
        return this.displayVersion;
    }

    @Override
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public final String getInstallationUuid() {
        return this.installationUuid;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Application implementation can be equal to this one, since its values are read
        // through getters rather than its concrete class.
        if (o instanceof CrashlyticsCore.Report.Application) {
            CrashlyticsCore.Report.Application that = (CrashlyticsCore.Report.Application) o;
            if (this.identifier.equals(that.getIdentifier()) && this.version.equals(that.getVersion())) {
                // Nullable fields match when both sides are null or when equals holds;
                // organization is compared the same way, so another object with a non-null
                // organization is never equal to this one.
                if (this.displayVersion == null ? that.getDisplayVersion() == null : this.displayVersion.equals(that.getDisplayVersion())) {
                    if (this.organization == null ? that.getOrganization() == null : this.organization.equals(that.getOrganization())) {
                        if (this.installationUuid == null ? that.getInstallationUuid() == null : this.installationUuid.equals(that.getInstallationUuid())) {
                            if (this.developmentPlatform == null ? that.getDevelopmentPlatform() == null : this.developmentPlatform.equals(that.getDevelopmentPlatform())) {
                                if (this.developmentPlatformVersion == null ? that.getDevelopmentPlatformVersion() == null : this.developmentPlatformVersion.equals(that.getDevelopmentPlatformVersion())) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final CrashlyticsCore.Report.Application.Organization getOrganization() {
        return this.organization;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as hash = (hash ^ fieldHash) * 1000003. A null field contributes
        // 0, and the order of fields changes the result.
        int hash = ((this.identifier.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode()) * 1000003;
        hash = (hash ^ (this.displayVersion == null ? 0 : this.displayVersion.hashCode())) * 1000003;
        hash = (hash ^ (this.organization == null ? 0 : this.organization.hashCode())) * 1000003;
        hash = (hash ^ (this.installationUuid == null ? 0 : this.installationUuid.hashCode())) * 1000003;
        hash = (hash ^ (this.developmentPlatform == null ? 0 : this.developmentPlatform.hashCode())) * 1000003;
        // The last field is XORed in without a final multiply.
        return hash ^ (this.developmentPlatformVersion != null ? this.developmentPlatformVersion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields print as "null", for example "Application{identifier=a, version=1,
        // displayVersion=null, ...}".
        return new StringBuilder("Application{identifier=").append(this.identifier).append(", version=").append(this.version).append(", displayVersion=").append(this.displayVersion).append(", organization=").append(this.organization).append(", installationUuid=").append(this.installationUuid).append(", developmentPlatform=").append(this.developmentPlatform).append(", developmentPlatformVersion=").append(this.developmentPlatformVersion).append("}").toString();
    }
}
