// Stand-in for the showcase (spotlight) library's highlight target, which no served package provides.
package unnamed;

/** Something a highlight shape is fitted around. */
public interface Bounds {
}
