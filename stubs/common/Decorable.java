// Stand-in for the attribute-grammar runtime: a value that can be decorated with inherited attributes.
package common;

public interface Decorable {
  DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes, Lazy fwdParent);
}
