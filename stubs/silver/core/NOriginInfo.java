// Stand-in for the core library: where a node came from.
package silver.core;

public abstract class NOriginInfo {}
