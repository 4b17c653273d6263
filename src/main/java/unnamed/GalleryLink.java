/*
 * Parcelable link made of a label held by NamedValue plus a URL type and a URL. writeToParcel
 * writes label, urlType and url in that order, and the Parcel constructor reads them back in the
 * same order, so the two must change together. CREATOR rebuilds instances through that
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GalleryLink extends NamedValue
{
  public final String urlType;

  public final String url;

  public static final Parcelable.Creator<GalleryLink> CREATOR = new Parcelable.Creator()
  {
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
      return new GalleryLink(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
      return new GalleryLink[i];
    }
  };

  public GalleryLink(String label, String urlType, String url)
  {
    super(label);
    this.urlType = urlType;
    this.url = url;
  }

  public GalleryLink(Parcel in)
  {
    super(in.readString());
    int len = com.google.android.exoplayer2.util.Util.SDK_INT;
    urlType = in.readString();
    url = in.readString();
  }

  @Override
  public final boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    } else if (o != null && GalleryLink.class == o.getClass())
    {
      GalleryLink other = (GalleryLink) o;
      // label is compared with equals, so it must be non-null here, while urlType and url may be
      // null.
      return label.equals(other.label) && com.google.android.exoplayer2.util.Util.areEqual(urlType, other.urlType) && com.google.android.exoplayer2.util.Util.areEqual(url, other.url);
    } else
    {
      return false;
    }
  }

  @Override
  public final int hashCode()
  {
    // Folds the fields with multiplier 31 from a seed of 17 (527 = 17 * 31), using 0 for a null
    // urlType or url.
    return 31 * ((527 + label.hashCode()) * 31 + (urlType != null ? urlType.hashCode() : 0)) + (url != null ? url.hashCode() : 0);
  }

  @Override
  public final String toString()
  {
    return label + ": url=" + url;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags)
  {
    dest.writeString(label);
    dest.writeString(urlType);
    dest.writeString(url);
  }
}
