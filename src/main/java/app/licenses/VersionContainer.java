package app.licenses;

/** Marker interface. */
public interface VersionContainer {}
