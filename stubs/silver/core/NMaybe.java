// Stand-in for the core library: an optional value.
package silver.core;

public abstract class NMaybe {}
