/*
 * RecyclerView adapter that shows ProjectGalleryData entries as a thumbnail, an optional tag line
 * and a selection mark. selectedPositions, keyed by position in galleryItems, is read during
 * binding to draw the mark. buildShareItem and getUrlForId read it to gather the URLs for one item
 * id. The click listeners attached during binding receive the adapter itself so they can reach
 * that state, and galleryItems is the caller's list, shared with each view holder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.ConstructionItem;
import com.beltenor.brigade.data.models.ProjectGalleryData;
import com.beltenor.brigade.data.models.ShareConstructionItem;
import com.beltenor.winnre.larsentoubro.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public final class GalleryAdapter extends RecyclerView.Adapter
{
  public final ConstructionItem constructionItem;
  public final Context context;
  public final List<ProjectGalleryData> galleryItems;
  public final SelectionListener listener;
  /**
   * buildShareItem and getUrlForId walk the keys without reading the stored boolean, so a position
   * kept with false is still visited.
   */
  public final SparseBooleanArray selectedPositions;
  public boolean multiSelect;

  public GalleryAdapter(ConstructionItem constructionItem, Context context,
                        List galleryList,
                        ConstructionSelectionListener listener)
  {
    super();
    // Only listener is left without a null check, so it may be null.
    Intrinsics.checkNotNullParameter(constructionItem, "constructionItem");
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(galleryList, "galleryList");
    this.constructionItem = constructionItem;
    this.context = context;
    this.galleryItems = galleryList;
    this.listener = listener;
    this.selectedPositions = new SparseBooleanArray();
  }

  /**
   * Builds a share payload from the selected entries whose id equals id. IMAGE entries add their
   * URL, with null turned into "", to the image list. Any other type replaces youtubeUrl with its
   * URL plus a newline, so only the last such position counts. Selected positions 2 (IMAGE
   * "a.jpg") and 5 (non-image "v"), both with id 7, give images ["a.jpg"] and youtubeUrl "v\n";
   * with no match both stay empty.
   */
  public final ShareConstructionItem buildShareItem(int id)
  {
    ArrayList<String> imageArray = new ArrayList<>();
    ShareConstructionItem item = new ShareConstructionItem("", new ArrayList<>());
    SparseBooleanArray selected = this.selectedPositions;
    int size = selected.size();
    String youtubeUrl = "";
    for (int index = 0; index < size; index++)
    {
      int position = selected.keyAt(index);
      int itemId = ((ProjectGalleryData) this.galleryItems.get(position)).getId();
      if (id == itemId)
      {
        boolean isImage = Intrinsics.areEqual(
            ((ProjectGalleryData) this.galleryItems.get(position)).getUrlType(), "IMAGE");
        List items = this.galleryItems;
        if (isImage)
        {
          String url = ((ProjectGalleryData) items.get(position)).getUrl();
          if (url == null)
          {
            url = "";
          }
          imageArray.add(url);
        } else
        {
          // A null URL is concatenated here as the text "null".
          youtubeUrl = ((ProjectGalleryData) items.get(position)).getUrl()
              + "\n";
        }
      }
    }
    item.setYoutubeUrl(youtubeUrl);
    item.setImageArray(imageArray);
    return item;
  }

  /**
   * Keys come in ascending order, so this returns the URL of the last selected position whose
   * entry has the given id, passed through Uri.parse and followed by a newline. A null URL gives
   * "\n" and no match gives "".
   */
  public final String getUrlForId(int id)
  {
    ArrayList arrayList = new ArrayList();
    SparseBooleanArray selected = this.selectedPositions;
    int size = selected.size();
    String url = "";
    for (int index = 0; index < size; index++)
    {
      int position = selected.keyAt(index);
      int itemId = ((ProjectGalleryData) this.galleryItems.get(position)).getId();
      if (id == itemId)
      {
        List items = this.galleryItems;
        arrayList.add(items.get(position));
        String entryUrl = ((ProjectGalleryData) items.get(position)).getUrl();
        url = Uri.parse(
            entryUrl != null ? entryUrl : "")
            .toString() + "\n";
      }
    }
    return url;
  }

  @Override
  public final int getItemCount()
  {
    return galleryItems.size();
  }

  /**
   * Each visibility and the selection mark are set in every branch because RecyclerView reuses
   * item views, so anything left unset would keep the previous entry's look.
   */
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    GalleryViewHolder holder2 = (GalleryViewHolder) holder;
    Intrinsics.checkNotNullParameter(holder2, "holder");
    ProjectGalleryData item = (ProjectGalleryData) this.galleryItems.get(position);
    Intrinsics.checkNotNullParameter(item, "item");
    ConstructionItem constructionItem = this.constructionItem;
    Intrinsics.checkNotNullParameter(constructionItem, "constructionItem");
    String thumbUrlToObserve = "";
    // IMAGE loads the URL itself and
    // WEBSITE loads its thumbnail. Each uses its own placeholder.
    if (Intrinsics.areEqual(item.getUrlType(), "IMAGE"))
    {
      ConstraintLayout itemView = (ConstraintLayout)
          holder2.itemView.findViewById(R.id.mainconstraint);
      itemView.setVisibility(View.VISIBLE);
      String obj = item.getUrl();
      RoundedImageView imageView = (RoundedImageView)
          holder2.itemView.findViewById(R.id.detailsHIV);
      Intrinsics.checkNotNullExpressionValue(imageView, "itemView.detailsHIV");
      if (obj == null)
      {
        obj = "";
      }
      AppUtilsKt.loadImageWithPlaceholder(imageView, obj,
          R.drawable.bg_banner_new);
    } else if (Intrinsics.areEqual(item.getUrlType(), "WEBSITE"))
    {
      ConstraintLayout constraintLayout = (ConstraintLayout)
          holder2.itemView.findViewById(R.id.mainconstraint);
      constraintLayout.setVisibility(View.VISIBLE);
      RoundedImageView imageView = (RoundedImageView)
          holder2.itemView.findViewById(R.id.detailsHIV);
      Intrinsics.checkNotNullExpressionValue(imageView, "itemView.detailsHIV");
      String thumbnailUrl = item.getThumbnailUrl();
      String placeholderUrl;
      if (thumbnailUrl == null)
      {
        placeholderUrl = "";
      } else
      {
        placeholderUrl = thumbnailUrl;
      }
      AppUtilsKt.loadImageWithPlaceholder(imageView, placeholderUrl,
          R.drawable.website_placeholder);
    } else
    {
      // Other types show only with a non-empty URL. A YouTube URL uses the stored thumbnail if it
      // is non-empty, or else the hqdefault image built from its extracted video id; any other URL
      // uses the thumbnail or "".
      String url = item.getUrl();
      if (url != null && url.length() > 0)
      {
        ConstraintLayout constraintLayout = (ConstraintLayout)
            holder2.itemView.findViewById(R.id.mainconstraint);
        constraintLayout.setVisibility(View.VISIBLE);
        if (AppUtilsKt.isYoutubeUrl(item.getUrl()))
        {
          String youtubeUrl = CommonUtils.concat3(
              "https://img.youtube.com/vi/", AppUtilsKt.extractYoutubeId(item.getUrl()),
              "/hqdefault.jpg");
          RoundedImageView imageView = (RoundedImageView)
              holder2.itemView.findViewById(R.id.detailsHIV);
          Intrinsics.checkNotNullExpressionValue(imageView, "itemView.detailsHIV");
          String thumbnailUrl = item.getThumbnailUrl();
          boolean thumbEmpty = true;

          if (thumbnailUrl != null && thumbnailUrl.length() != 0)
          {
            thumbEmpty = false;
          }

          if (!thumbEmpty)
          {
            thumbUrlToObserve = item.getThumbnailUrl();
          } else
          {
            thumbUrlToObserve = youtubeUrl;
          }
          AppUtilsKt.loadImageWithPlaceholder(imageView,
              thumbUrlToObserve,
              R.drawable.bg_banner_new);
        } else
        {
          RoundedImageView imageView = (RoundedImageView)
              holder2.itemView.findViewById(R.id.detailsHIV);
          Intrinsics.checkNotNullExpressionValue(imageView, "itemView.detailsHIV");
          String thumbnailUrl = item.getThumbnailUrl();
          AppUtilsKt.loadImageWithPlaceholder(imageView,
              thumbnailUrl != null ? thumbnailUrl : "",
              R.drawable.bg_banner_new);
        }
      } else
      {
        // A null or empty URL hides the main layout instead of loading an empty image.
        ConstraintLayout constraintLayout = (ConstraintLayout)
            holder2.itemView.findViewById(R.id.mainconstraint);
        constraintLayout.setVisibility(View.GONE);
      }
    }
    String tagLine = item.getTagLine();
    // A null or empty tag line hides the text view.
    boolean hasText = (tagLine != null && tagLine.length() > 0);
    if (hasText)
    {
      ((AppCompatTextView) holder2.itemView
          .findViewById(R.id.projectNameHTV)).setVisibility(View.VISIBLE);
      ((AppCompatTextView) holder2.itemView
          .findViewById(R.id.projectNameHTV))
          .setText(item.getTagLine());
    } else
    {
      ((AppCompatTextView) holder2.itemView
          .findViewById(R.id.projectNameHTV)).setVisibility(View.GONE);
    }
    // Looked up by the holder's current adapter position, the same keys the URL collectors walk; a
    // missing key counts as unselected.
    boolean selected = this.selectedPositions
        .get(holder2.getAdapterPosition(), false);
    // A selected entry gets the orange border, tinted with a themed string parsed by
    // Color.parseColor, which throws if the string is not a colour. An unselected entry has its
    // filter cleared so a reused view loses the tint.
    if (selected)
    {
      ((ImageView) holder2.itemView.findViewById(R.id.selectionIV))
          .setImageResource(
              R.drawable.bg_orange_white_border);
      ((ImageView) holder2.itemView.findViewById(R.id.selectionIV))
          .setColorFilter(Color.parseColor(
              AppUtilsKt.getThemedString(holder2.context, 111)));
    } else
    {
      ((ImageView) holder2.itemView.findViewById(R.id.selectionIV))
          .setImageResource(
              R.drawable.bg_transparent_white_border);
      ((ImageView) holder2.itemView.findViewById(R.id.selectionIV))
          .setColorFilter(null);
    }
    ((ImageView) holder2.itemView.findViewById(R.id.selectionIV))
        // A tap on the selection mark toggles the item's selection, as a long press does.
        .setOnClickListener(v -> new GalleryLongClickListener(this, holder2, item).onLongClick(v));
    // New listeners on each bind capture this entry and holder rather than the ones bound before
    // the view was reused.
    holder2.itemView.setOnLongClickListener(
        new GalleryLongClickListener(this, holder2, item));
    holder2.itemView.setOnClickListener(
        new GalleryItemClickListener(item, this, constructionItem, holder2));
  }

  /**
   * Inflates the row without attaching it to parent, since RecyclerView adds it itself.
   */
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType)
  {
    View v = UiHelpers.inflateLayout(parent, "parent",
        R.layout.happinest_construction_image_item, parent, false);
    Intrinsics.checkNotNullExpressionValue(v, "v");
    return new GalleryViewHolder(v, this.context, this.galleryItems);
  }

  /**
   * Host callbacks: one carries a single image URL, the other a ShareConstructionItem like the one
   * buildShareItem returns, each with a product id, a position and a selection flag.
   */
  public interface SelectionListener
  {
    void onGalleryAction(int productId, int position, String imageUrl,
                         boolean isSelected);

    void onShareRequested(int productId, ShareConstructionItem item,
                          boolean isSelected, int position);
  }

  /**
   * Inner rather than nested class, so each holder also keeps a reference to its adapter besides
   * the context and list it is given.
   */
  public final class GalleryViewHolder extends RecyclerView.ViewHolder
  {
    public final Context context;

    public final List<ProjectGalleryData> amenities;

    public GalleryViewHolder(View view, Context context,
                             List<ProjectGalleryData> amenities)
    {
      super(view);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(amenities, "amenities");
      this.context = context;
      this.amenities = amenities;
    }
  }
}
