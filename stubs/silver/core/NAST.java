// Stand-in for the core library: the abstract syntax tree of a value.
package silver.core;

public abstract class NAST {}
