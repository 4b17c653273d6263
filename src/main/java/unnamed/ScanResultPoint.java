package unnamed;

/**
 * Just used to store two floats together to represent a point.
 */
public class ScanResultPoint {
  public final float x;
  public final float y;

  public ScanResultPoint(float x, float y) {
    this.x = x;
    this.y = y;
  }
  /**
   * Euclidean distance, e.g. (0,0) to (3,4) gives 5.
   */
  public static float distance(ScanResultPoint p0, ScanResultPoint p1) {
    float dx = p0.x - p1.x;
    float dy = p0.y - p1.y;
    return (float) Math.sqrt(dy * dy + dx * dx);
  }

  /**
   * Reorders three points in place: the point opposite the longest side goes to index 1, and the
   * other two are swapped if needed so that the cross product of their offsets from it is not negative.
   *
   * @param points An array of exactly three points; it is re-ordered in place.
   */
  public static void orderTriangle(ScanResultPoint[] points) {
    float side01 = distance(points[0], points[1]);
    float side12 = distance(points[1], points[2]);
    float side02 = distance(points[0], points[2]);

    ScanResultPoint b, c, a;
    // With >=, ties go to the earlier branch. An equilateral triangle puts points[0] at index 1.
    if (side12 >= side01 && side12 >= side02) {
      b = points[0];
      a = points[1];
      c = points[2];
    } else if (side02 >= side12 && side02 >= side01) {
      b = points[1];
      a = points[0];
      c = points[2];
    } else {
      b = points[2];
      a = points[0];
      c = points[1];
    }

    // This is the cross product (c - b) x (a - b). With b=(0,0), a=(1,0), c=(0,1) it is -1, so a
    // and c swap and it becomes 1. Collinear points give 0 and keep their order.
    float cross = (a.y - b.y) * (c.x - b.x) - (a.x - b.x) * (c.y - b.y);
    if (cross < 0) {
      ScanResultPoint tmp = a;
      a = c;
      c = tmp;
    }
    points[0] = a;
    points[1] = b;
    points[2] = c;
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof ScanResultPoint) {
      ScanResultPoint that = (ScanResultPoint) other;
      return this.x == that.x && this.y == that.y;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hash built from the raw float bits, combined with multiplier 31.
    int result = Float.floatToIntBits(x);
    result = 31 * result + Float.floatToIntBits(y);
    return result;
  }

  @Override
  public final String toString() {
    return "(" + x + "," + y + ")";
  }
}
