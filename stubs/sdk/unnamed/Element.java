// Stand-in for a library marker interface that Labeled extends; no published build declares it under this name.
package unnamed;

/** Marks a declaration; declares no members. */
public interface Element {
}
