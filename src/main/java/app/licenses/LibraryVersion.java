package app.licenses;

/**
 * A model entity representing an Open Source Library along with its version.
 */
public final class LibraryVersion extends LibraryInfo {
  /** The name of the library. */
  public final String libraryName;

  /** The version of the library. */
  public final String version;

  /**
   * Both values are required; a null name or version fails here instead of later in equals,
   * hashCode or the summary text.
   */
  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryInfo) {
      LibraryVersion that = (LibraryVersion) o;
      return (this.libraryName.equals(that.libraryName))
              && (this.version.equals(that.version));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the name hash with 1000003 before XOR-ing in the version hash, so equal name and
    // version always give equal hashes.
    return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
  }

  @Override
  public String toString() {
    return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
  }
}
