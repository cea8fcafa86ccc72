package app.licenses;

/** An entry of the registered library set. */
public abstract class LibraryInfo {}
