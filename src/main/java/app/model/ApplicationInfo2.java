/*
 * Holds the application details of a Crashlytics session report as an immutable value, together
 * with the builder that assembles it. Callers fill a Builder through chained setters and then call
 * build(). build() refuses to continue unless identifier and version are set, then hands every
 * field to the private constructor. The resulting object returns the values through the abstract
 * Application getters, and its equals and hashCode work on field values rather than identity.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

/**
 * The constructor is private, so code outside this class gets instances through the nested
 * Builder.
 */
final class ApplicationInfo2 extends CrashlyticsReport.Session.Application {

  /**
   * Built through Builder, identifier and version are never null because build() rejects them; the
   * remaining five fields may be null.
   */
  private final String identifier;
  private final String version;
  @Nullable private final String displayVersion;
  @Nullable private final CrashlyticsReport.Session.Application.Organization organization;
  @Nullable private final String installationUuid;
  @Nullable private final String developmentPlatform;
  @Nullable private final String developmentPlatformVersion;

  /**
   * Stores the arguments as given without checks, relying on the builder's validation of the two
   * required fields.
   */
  private ApplicationInfo2(
      String identifier,
      String version,
      @Nullable String displayVersion,
      @Nullable CrashlyticsReport.Session.Application.Organization organization,
      @Nullable String installationUuid,
      @Nullable String developmentPlatform,
      @Nullable String developmentPlatformVersion) {
    this.identifier = identifier;
    this.version = version;
    this.displayVersion = displayVersion;
    this.organization = organization;
    this.installationUuid = installationUuid;
    this.developmentPlatform = developmentPlatform;
    this.developmentPlatformVersion = developmentPlatformVersion;
  }

  @NonNull
  @Override
  public String getVersion() {
    return version;
  }

  @Nullable
  @Override
  public String getDevelopmentPlatformVersion() {
    return developmentPlatformVersion;
  }

  @Nullable
  @Override
  public String getDevelopmentPlatform() {
    return developmentPlatform;
  }

  @Nullable
  @Override
  public String getInstallationUuid() {
    return installationUuid;
  }

  @NonNull
  @Override
  public String getIdentifier() {
    return identifier;
  }

  @Nullable
  @Override
  public CrashlyticsReport.Session.Application.Organization getOrganization() {
    return organization;
  }

  @Override
  public String toString() {
    // String concatenation prints an unset nullable field as the text null.
    return "Application{"
        + "identifier="
        + identifier
        + ", "
        + "version="
        + version
        + ", "
        + "displayVersion="
        + displayVersion
        + ", "
        + "organization="
        + organization
        + ", "
        + "installationUuid="
        + installationUuid
        + ", "
        + "developmentPlatform="
        + developmentPlatform
        + ", "
        + "developmentPlatformVersion="
        + developmentPlatformVersion
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Application implementation can match, because the comparison goes through its getters
    // rather than this class's fields.
    if (o instanceof CrashlyticsReport.Session.Application) {
      CrashlyticsReport.Session.Application that = (CrashlyticsReport.Session.Application) o;
      // identifier and version are dereferenced directly since built instances hold non-null
      // values, while each nullable field counts as equal only when both sides are null or both
      // values are equal.
      return this.identifier.equals(that.getIdentifier())
          && this.version.equals(that.getVersion())
          && (this.displayVersion == null
              ? that.getDisplayVersion() == null
              : this.displayVersion.equals(that.getDisplayVersion()))
          && (this.organization == null
              ? that.getOrganization() == null
              : this.organization.equals(that.getOrganization()))
          && (this.installationUuid == null
              ? that.getInstallationUuid() == null
              : this.installationUuid.equals(that.getInstallationUuid()))
          && (this.developmentPlatform == null
              ? that.getDevelopmentPlatform() == null
              : this.developmentPlatform.equals(that.getDevelopmentPlatform()))
          && (this.developmentPlatformVersion == null
              ? that.getDevelopmentPlatformVersion() == null
              : this.developmentPlatformVersion.equals(that.getDevelopmentPlatformVersion()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field multiplies h by 1000003 and then XORs in that field's hash, or 0
    // for null, in the same order that equals compares them. For example, the first step gives
    // 1000003 XOR identifier.hashCode(). Integer overflow simply wraps, and equal field values
    // always give equal codes.
    int h = 1;
    h *= 1000003;
    h ^= this.identifier.hashCode();
    h *= 1000003;
    h ^= this.version.hashCode();
    h *= 1000003;
    h ^= (this.displayVersion == null) ? 0 : this.displayVersion.hashCode();
    h *= 1000003;
    h ^= (this.organization == null) ? 0 : this.organization.hashCode();
    h *= 1000003;
    h ^= (this.installationUuid == null) ? 0 : this.installationUuid.hashCode();
    h *= 1000003;
    h ^= (this.developmentPlatform == null) ? 0 : this.developmentPlatform.hashCode();
    h *= 1000003;
    h ^= (this.developmentPlatformVersion == null) ? 0 : this.developmentPlatformVersion.hashCode();
    return h;
  }

  @Nullable
  @Override
  public String getDisplayVersion() {
    return displayVersion;
  }

  /**
   * Setters return this so calls can be chained in any order, and a later call for the same field
   * overwrites the earlier value.
   */
  static final class Builder extends CrashlyticsReport.Session.Application.Builder {
    private String identifier;
    private String version;
    @Nullable private String displayVersion;
    @Nullable private CrashlyticsReport.Session.Application.Organization organization;
    @Nullable private String installationUuid;
    @Nullable private String developmentPlatform;
    @Nullable private String developmentPlatformVersion;


    @Override
    public CrashlyticsReport.Session.Application.Builder setDisplayVersion(@Nullable String displayVersion) {
      this.displayVersion = displayVersion;
      return this;
    }

    @Override
    public CrashlyticsReport.Session.Application.Builder setDevelopmentPlatform(@Nullable String developmentPlatform) {
      this.developmentPlatform = developmentPlatform;
      return this;
    }

    /**
     * Unlike identifier and version, null is accepted here without a check.
     */
    @Override
    public CrashlyticsReport.Session.Application.Builder setInstallationUuid(String installationUuid) {
      this.installationUuid = installationUuid;
      return this;
    }

    @Override
    public CrashlyticsReport.Session.Application.Builder setIdentifier(String identifier) {
      // Rejecting null at the setter makes the failure surface at the faulty call. The null checks
      // in build() therefore only catch required fields that were never set.
      if (identifier == null) {
        throw new NullPointerException("Null identifier");
      }
      this.identifier = identifier;
      return this;
    }

    @Override
    public CrashlyticsReport.Session.Application.Builder setVersion(String version) {
      if (version == null) {
        throw new NullPointerException("Null version");
      }
      this.version = version;
      return this;
    }


    @Override
    public CrashlyticsReport.Session.Application build() {
      // Each unset required field appends its name with a leading space. When both are missing,
      // the message reads "Missing required properties: identifier version".
      String missing = "";
      if (this.identifier == null) {
        missing += " identifier";
      }
      if (this.version == null) {
        missing += " version";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Values are copied into final fields, so later setter calls on this builder do not change
      // an instance that has already been built.
      return new ApplicationInfo2(
          this.identifier,
          this.version,
          this.displayVersion,
          this.organization,
          this.installationUuid,
          this.developmentPlatform,
          this.developmentPlatformVersion);
    }

    /**
     * A null organization is kept as is; equals and hashCode treat it as a value that matches only
     * another null.
     */
    @Override
    public CrashlyticsReport.Session.Application.Builder setOrganization(@Nullable CrashlyticsReport.Session.Application.Organization organization) {
      this.organization = organization;
      return this;
    }
  }
}
