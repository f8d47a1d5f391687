/*
 * JUnit 4 tests that drive the rewrite grammar's productions from outside, after Init.init() runs
 * once in start(). Helpers build nodes through the factories, wrap values in counting thunks to
 * observe when children are forced, and build AST trees by production name for reify. The tests
 * cover empty and named list attributes, child laziness, pattern substitution with and without
 * matchWith, reify results and each reify error message, origin bookkeeping on copies, and the
 * prodleton and factory type descriptions.
 */
package silver.rewrite;

import static org.junit.Assert.*;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.BeforeClass;
import org.junit.Test;
import silver.core.NAST;
import silver.core.NASTs;
import silver.core.Pjust;
import silver.core.PconsAST;
import silver.core.PnamedAST;
import silver.core.PnilAST;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.PstringAST;

public class ProductionsTest {
  /**
   * Shared origin context. The factories draw each node's construction origin from it.
   */
  static final OriginContext ctx = new OriginContext(null, ConsCell.nil);
  static final Object[] none = new Object[0];
  /**
   * Shared AST leaves, so assertSame can show that the very same object reaches an attribute or
   * child.
   */
  static final NAST one = new PstringAST("one");
  static final NAST two = new PstringAST("two");

  /**
   * Runs once before any test. Every test depends on the registrations and attribute tables it
   * sets up.
   */
  @BeforeClass
  public static void start() { Init.init(); }

  /**
   * Returns Object so that results can be mixed with counted thunks as children.
   */
  static Object named(String name, Object value) {
    return PnamedASTExpr.factory.invoke(ctx, new Object[] { new StringCatter(name), value }, none);
  }
  static NNamedASTExprs cons(Object head, Object tail) {
    return PconsNamedASTExpr.factory.invoke(ctx, new Object[] { head, tail }, none);
  }
  static NNamedASTExprs nil() { return PnilNamedASTExpr.factory.invoke(ctx, none, none); }
  /**
   * Passes no inherited attributes, which is enough for lists that declare none.
   */
  static DecoratedNode decorate(Node node) { return node.decorate(null, null, null); }
  /**
   * Each force increments count, so a test can tell whether and when a child was demanded.
   */
  static Thunk<Object> counted(AtomicInteger count, Object value) {
    return new Thunk<>(() -> { count.incrementAndGet(); return value; });
  }
  /**
   * Conses from the last child to the first so the list keeps the given order.
   */
  static NAST ast(String production, NAST... children) {
    NASTs list = new PnilAST();
    for (int i = children.length - 1; i >= 0; i--) { list = new PconsAST(children[i], list); }
    return new PnonterminalAST(production, list, ConsCell.nil);
  }
  /**
   * AST of a one-element named list, cons(named("a", value), nil), spelled out by production name.
   */
  static NAST namedListAst(NAST value) {
    return ast("silver:rewrite:consNamedASTExpr", ast("silver:rewrite:namedASTExpr", new PstringAST("a"), value), ast("silver:rewrite:nilNamedASTExpr"));
  }
  static Object reify(String type, NAST ast) { return Reflection.reify(ConsCell.nil, new BaseTypeRep(type), ast); }
  static Object substitution(Object matchWith) {
    Lazy[] inh = new Lazy[NASTPatterns.num_inh_attrs];
    // A null argument leaves matchWith unset, which the missing-attribute test relies on.
    if (matchWith != null) { inh[Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns] = context -> matchWith; }
    return PnilASTPattern.factory.invoke(ctx, none, none).decorate(null, inh, null)
        .synthesized(Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns);
  }

  @Test
  public void emptyExpressionListGivesEmptyLists() {
    // The factory and constructDirect must both give nil for every synthesized slot, 0 through 3.
    for (Node node : new Node[] { PnilASTExpr.factory.invoke(ctx, none, none), PnilASTExpr.prodleton.constructDirect(none, none) }) {
      DecoratedNode exprs = decorate(node);
      for (int attribute = 0; attribute < NASTExprs.num_syn_attrs; attribute++) { assertSame(ConsCell.nil, exprs.synthesized(attribute)); }
    }
  }

  @Test
  public void namedListGivesItsNamedValues() {
    DecoratedNode list = decorate(cons(named("a", one), cons(named("b", two), nil())));
    ConsCell values = (ConsCell) list.synthesized(Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs);
    PnamedAST first = (PnamedAST) values.head();
    assertEquals("a", first.name.toString());
    // assertSame shows that namedValue carries the very child AST given to the factory.
    assertSame(one, first.value);
    assertSame(two, ((PnamedAST) values.tail().head()).value);
    assertTrue(values.tail().tail().nil());
    ConsCell appValues = (ConsCell) list.synthesized(Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs);
    // namedAppValues wraps each element in just, and pps renders each element as name = value
    // text.
    assertEquals("[just(a = \"one\"), just(b = \"two\")]", appValues.toString());
    assertEquals("[a = \"one\", b = \"two\"]", list.synthesized(Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs).toString());
  }

  @Test
  public void namedListChildrenStayLazyUntilRead() {
    AtomicInteger forced = new AtomicInteger();
    // Both children are counted thunks. Reading namedValues forces neither (count 0), reading the
    // head forces the head (1), and checking the tail forces the tail (2).
    DecoratedNode list = decorate(cons(counted(forced, named("a", one)), counted(forced, nil())));
    ConsCell values = (ConsCell) list.synthesized(Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs);
    assertEquals(0, forced.get());
    assertEquals("a = \"one\"", values.head().toString());
    assertEquals(1, forced.get());
    assertTrue(values.tail().nil());
    assertEquals(2, forced.get());
  }

  @Test
  public void emptyPatternListMatchesOnlyTheEmptyASTList() {
    DecoratedNode patterns = PnilASTPattern.factory.invoke(ctx, none, none).decorate(null, null, null);
    assertSame(ConsCell.nil, patterns.synthesized(Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns));
    assertSame(ConsCell.nil, patterns.synthesized(Init.silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns));
    // The empty pattern list matches an empty AST list, giving just an empty substitution, but a
    // one-element list gives the nothing singleton.
    assertSame(ConsCell.nil, ((Pjust) substitution(new PnilAST())).value);
    assertSame(Pnothing.singleton, substitution(new PconsAST(one, new PnilAST())));
  }

  @Test
  public void substitutionWithoutMatchWithNamesIt() {
    // The message must name both the missing attribute and the production that needed it.
    SilverError e = assertThrows(SilverError.class, () -> substitution(null));
    assertTrue(e.getMessage(), e.getMessage().contains("silver:rewrite:matchWith") && e.getMessage().contains("silver:rewrite:nilASTPattern"));
  }

  @Test
  public void reifyBuildsNodesWithTheirOrigin() {
    // The rules list given to reify must end up as the origin's notes.
    ConsCell rules = new ConsCell("rule", ConsCell.nil);
    NAST ast = namedListAst(one);
    PconsNamedASTExpr list = (PconsNamedASTExpr) Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTExprs"), ast);
    PoriginOriginInfo origin = (PoriginOriginInfo) list.origin;
    assertSame(ast, origin.origin);
    assertSame(rules, origin.notes);
    // The origin type tag marks nodes built by reify, as opposed to SET_AT_NEW_OIT on copies.
    assertEquals(OriginsUtil.SET_FROM_REIFICATION_OIT, origin.type);
    PnamedASTExpr head = (PnamedASTExpr) list.getChild_h();
    assertEquals("a", head.getChild_n().toString());
    assertSame(one, head.getChild_v());
    assertTrue(list.getChild_t() instanceof PnilNamedASTExpr);
    // The nil productions reify from bare ASTs with no children.
    assertTrue(reify("silver:rewrite:ASTExprs", ast("silver:rewrite:nilASTExpr")) instanceof PnilASTExpr);
    assertTrue(reify("silver:rewrite:ASTPatterns", ast("silver:rewrite:nilASTPattern")) instanceof PnilASTPattern);
  }

  @Test
  public void reifyReportsEachError() {
    // Rows line up by index with asts: a type mismatch, an extra child, and an unexpected
    // annotation named x. Each row pairs the requested type with the exact message expected.
    String[][] cases = {
      { "silver:rewrite:ASTExprs", "reify is constructing silver:rewrite:ASTExprs, but found silver:rewrite:NamedASTExprs production silver:rewrite:consNamedASTExpr AST." },
      { "silver:rewrite:NamedASTExprs", "Production silver:rewrite:nilNamedASTExpr expected 0 child(ren), but got 1." },
      { "silver:rewrite:ASTPatterns", "Production silver:rewrite:nilASTPattern expected no annotation(s), but got x." },
    };
    NAST[] asts = {
      namedListAst(one),
      ast("silver:rewrite:nilNamedASTExpr", one),
      new PnonterminalAST("silver:rewrite:nilASTPattern", new PnilAST(), new ConsCell(new PnamedAST(new StringCatter("x"), one), ConsCell.nil)),
    };
    for (int i = 0; i < cases.length; i++) {
      // Copies the loop index into an effectively final variable so the lambda can capture it.
      final int c = i;
      assertEquals(cases[c][1], assertThrows(SilverError.class, () -> reify(cases[c][0], asts[c])).getMessage());
    }
    // For an unknown production name, only the exception type is checked.
    assertThrows(SilverError.class, () -> reify("silver:rewrite:ASTExprs", ast("silver:rewrite:noSuchProduction")));
    // The head is an ASTExprs node where a NamedASTExpr is expected. The error must give the child
    // name and its 1-based position, "1 of 2", and keep the underlying SilverError as cause.
    NAST badHead = ast("silver:rewrite:consNamedASTExpr", ast("silver:rewrite:nilASTExpr"), ast("silver:rewrite:nilNamedASTExpr"));
    ChildReifyTraceException h = assertThrows(ChildReifyTraceException.class, () -> reify("silver:rewrite:NamedASTExprs", badHead));
    assertTrue(h.getMessage(), h.getMessage().contains("child h (1 of 2) of production silver:rewrite:consNamedASTExpr"));
    assertTrue(h.getCause() instanceof SilverError);
    // The tail is a string AST instead of a list node, so the failure is reported at child t,
    // position 2 of 2.
    NAST badTail = ast("silver:rewrite:consNamedASTExpr", ast("silver:rewrite:namedASTExpr", new PstringAST("a"), one), one);
    ChildReifyTraceException t = assertThrows(ChildReifyTraceException.class, () -> reify("silver:rewrite:NamedASTExprs", badTail));
    assertTrue(t.getMessage(), t.getMessage().contains("child t (2 of 2) of production silver:rewrite:consNamedASTExpr"));
  }

  @Test
  public void copiesRecordTheirOrigins() {
    ConsCell notes = new ConsCell("note", ConsCell.nil);
    Node head = (Node) named("a", one);
    NNamedASTExprs list = cons(head, nil());
    // With no redex, the copy's origin points at the copied list and carries the notes.
    PoriginOriginInfo copied = (PoriginOriginInfo) list.duplicate(null, notes).origin;
    assertSame(list, copied.origin);
    assertSame(notes, copied.notes);
    assertEquals(OriginsUtil.SET_AT_NEW_OIT, copied.type);
    Node redex = nil();
    // With a redex, the origin records both the source and the redex.
    PconsNamedASTExpr rewritten = (PconsNamedASTExpr) list.duplicate(redex, notes);
    PoriginAndRedexOriginInfo withRedex = (PoriginAndRedexOriginInfo) rewritten.origin;
    assertSame(list, withRedex.origin);
    assertSame(redex, withRedex.redex);
    // The copy's head is itself a copy whose origin points at the original head.
    assertSame(head, ((PoriginOriginInfo) rewritten.getChild_h().origin).origin);

    AtomicInteger forced = new AtomicInteger();
    // updateOriginInfo must install the given origin unchanged and leave both thunks unforced.
    NNamedASTExprs lazy = cons(counted(forced, head), counted(forced, nil()));
    PoriginOriginInfo newOrigin = new PoriginOriginInfo(null, false, notes, OriginsUtil.SET_AT_NEW_OIT);
    assertSame(newOrigin, lazy.updateOriginInfo(newOrigin).origin);
    assertEquals(0, forced.get());
    // updateAnnos(null) returns the same node.
    assertSame(lazy, lazy.updateAnnos(null));

    // Undecorating a decorated cons gives a new node that keeps the original origin and head.
    PconsNamedASTExpr undecorated = (PconsNamedASTExpr) decorate(list).undecorate();
    assertNotSame(list, undecorated);
    assertSame(list.origin, undecorated.origin);
    assertSame(head, undecorated.getChild_h());
  }

  @Test
  public void prodletonAndFactoryDescribeTheProduction() {
    // Finds the production by name, which works only because Init.init() registered it.
    RTTIManager.Prodleton<?> prodleton = RTTIManager.getProdleton("silver:rewrite:consNamedASTExpr");
    assertEquals("silver:rewrite:consNamedASTExpr", prodleton.getName());
    assertEquals("(silver:rewrite:NamedASTExprs ::= silver:rewrite:NamedASTExpr silver:rewrite:NamedASTExprs)", prodleton.getTypeUnparse());
    assertArrayEquals(new String[] { "h", "t" }, prodleton.getChildNames());
    assertEquals("silver:rewrite:NamedASTExpr", prodleton.getChildTypes()[0]);
    assertEquals(2, prodleton.getChildCount());
    Object head = named("a", one);
    // constructDirect stores the given head object as is.
    PconsNamedASTExpr built = (PconsNamedASTExpr) prodleton.constructDirect(new Object[] { head, nil() }, none);
    assertSame(head, built.getChild_h());
    // The factory's type must print exactly as the prodleton's type string.
    assertEquals(prodleton.getTypeUnparse(), PconsNamedASTExpr.factory.getType().toString());
    assertEquals("(silver:rewrite:NamedASTExpr ::= String silver:core:AST)", PnamedASTExpr.factory.getType().toString());
    assertEquals("(silver:rewrite:ASTExprs ::= )", PnilASTExpr.factory.getType().toString());
    assertEquals("silver:rewrite:namedASTExpr", PnamedASTExpr.factory.toString());
  }
}
