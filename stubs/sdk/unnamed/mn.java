// Stand-in for an obfuscated library type that ServiceEventHolder's second constructor keeps beside a
// list; no served library declares it, and nothing reads a member of it.
package unnamed;

public final class mn {
}
