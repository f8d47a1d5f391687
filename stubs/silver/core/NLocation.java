// Stand-in for the core library: a place in a source file.
package silver.core;

public abstract class NLocation {}
