// Stand-in for the attribute-grammar runtime: the body of a pattern match, run on a scrutinee.
package common;

public interface PatternLazy<S, R> {
  R eval(DecoratedNode context, S scrutinee);
}
