package unnamed;

public abstract class NamedValue implements ConvertedResult.Part {

  public final String label;

  /**
   * toString returns this label unchanged.
   */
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
