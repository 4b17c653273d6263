package unnamed;

/**
 * Hands out and takes back fixed-size byte segments.
 */
public interface SegmentAllocator {
}
