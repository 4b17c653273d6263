/*
 * A metadata entry base that holds a label for toString and reports no special parcel contents.
 */
package unnamed;

public abstract class NamedValue implements com.google.android.exoplayer2.metadata.Metadata.Entry {

  public final String label;

  public NamedValue(String label) {
    this.label = label;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return label;
  }
}
