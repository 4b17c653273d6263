/*
 * RecyclerView adapter, built on LoaderAdapter, that renders a list of contentModules training
 * items. createItemViewHolder inflates training_item into a TrainingViewHolder whose root view
 * gets a ClickDispatcher2 click handler. bindItem then fills the description and picks a thumbnail
 * by urlType (IMAGE, PDF, VIDEO or YOUTUBE). It also builds the title with a seen or unseen icon
 * appended as an ImageSpan. The same trainingList is given to the superclass and kept here for
 * lookups by position.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.contentModules;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

public final class TrainingAdapter extends LoaderAdapter<contentModules> {
    public TrainingItemListener listener;
    public final BaseActivity2 activity;
    public final ArrayList<contentModules> trainingList;

    public TrainingAdapter(BaseActivity2 activity, ArrayList<contentModules> trainingList) {
        super(activity, trainingList);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(trainingList, "trainingList");
        this.activity = activity;
        this.trainingList = trainingList;
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left unbound.
        if (holder instanceof TrainingAdapter.TrainingViewHolder) {
            final TrainingViewHolder trainingViewHolder = (TrainingViewHolder) holder;
            final Object login = this.trainingList.get(position);
            Intrinsics.checkNotNullExpressionValue(login, "trainingList[position]");
            final contentModules mOb = (contentModules) login;
            String tutTitle = mOb.getTitle();

            // Two trailing spaces are added so the last one can carry the icon span, leaving one
            // space between text and icon; for example "Safety" becomes 8 characters and the span
            // covers indices 7 to 8. A null title yields the text "null  ".
            String title = tutTitle + "  ";

            final SpannableString titleContent = new SpannableString(title);

            ((AppCompatTextView) trainingViewHolder.itemView.findViewById(R.id.descTV)).setText(mOb.getDescription());
            Drawable drawable;
            // areEqual tolerates a null urlType, which matches no branch; vidThumb is then left
            // showing whatever the reused view last had.
            if (Intrinsics.areEqual(mOb.getUrlType(), "IMAGE")) {
                final AppCompatImageView vidThumb = (AppCompatImageView) trainingViewHolder.itemView.findViewById(R.id.vidThumb);
                Intrinsics.checkNotNullExpressionValue(vidThumb, "itemView.vidThumb");
                String url;
                // A null url becomes an empty string; otherwise surrounding whitespace is trimmed.
                if ((url = mOb.getUrl()) == null || (url = url.trim()) == null) {
                    url = "";
                }
                AppUtilsKt.loadImage(vidThumb, url);
            } else if (Intrinsics.areEqual(mOb.getUrlType(), "PDF")) {
                ((AppCompatImageView) trainingViewHolder.itemView.findViewById(R.id.vidThumb)).setImageResource(R.drawable.file_acrobat_reader);
            } else if (Intrinsics.areEqual(mOb.getUrlType(), "VIDEO")) {
                // The thumbnail is loaded only when thumbnailUrl is non-null and is not
                // blank; otherwise vidThumb is cleared.
                if (!(mOb.getThumbnailUrl() == null || mOb.getThumbnailUrl().trim().isEmpty()))  {
                    final AppCompatImageView vidThumb = (AppCompatImageView) trainingViewHolder.itemView.findViewById(R.id.vidThumb);
                    Intrinsics.checkNotNullExpressionValue(vidThumb, "itemView.vidThumb");
                    AppUtilsKt.loadImage(vidThumb, mOb.getThumbnailUrl().trim());
                } else {
                    ((AppCompatImageView) trainingViewHolder.itemView.findViewById(R.id.vidThumb)).setImageDrawable(null);
                }
            } else if (Intrinsics.areEqual(mOb.getUrlType(), "YOUTUBE")) {
                String noodles = mOb.getUrl();
                // For a short link the prefix is removed and the rest is cut at ?, & or #, so a
                // remainder abc123?t=5 gives abc123.
                final boolean isShortLink = noodles != null && noodles.startsWith("https://youtu.be/");
                final String id;
                if (isShortLink) {
                    id = cutVideoId(mOb.getUrl().replace("https://youtu.be/", ""));
                } else {
                    noodles = mOb.getUrl();
                    // Otherwise the id is the text after the first ?v= up to the next ?, & or #,
                    // so ?v=abc123&list=x gives abc123. A url without ?v= is used whole as the id,
                    // and a null url gives a null id.
                    id = noodles != null ? (noodles.contains("?v=") ? cutVideoId(noodles.substring(noodles.indexOf("?v=") + 3)) : noodles) : null;
                }
                // The id is placed between the thumbnail host path and /0.jpg to form the image
                // address.
                String piece = CommonUtils.concat3("https://img.youtube.com/vi/", id, "/0.jpg");
                final AppCompatImageView vidThumb = (AppCompatImageView) trainingViewHolder.itemView.findViewById(R.id.vidThumb);
                Intrinsics.checkNotNullExpressionValue(vidThumb, "itemView.vidThumb");
                AppUtilsKt.loadImage(vidThumb, piece );
            }

            // Only an explicit false for viewed selects the unseen icon; both true and null show
            // the seen icon.
            if (Boolean.valueOf(Intrinsics.areEqual(mOb.getViewed(), Boolean.valueOf(false)))) {
                drawable = androidx.core.content.ContextCompat.getDrawable(this.activity, R.drawable.ic_unseen_video);
            } else {
                drawable = androidx.core.content.ContextCompat.getDrawable(this.activity, R.drawable.ic_seen_video);
            }

            if (drawable != null) {
                // ImageSpan draws using the drawable's bounds, so they are set to its intrinsic
                // size; otherwise the icon would have empty bounds.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }

            // getDrawable may return null; this check throws in that case rather than building a
            // span.
            Intrinsics.checkNotNull(drawable);
            final android.text.style.ImageSpan imageSpan = new android.text.style.ImageSpan(drawable);
            titleContent.setSpan(imageSpan, title.length() - 1, title.length(), 0);

            ((AppCompatTextView) trainingViewHolder.itemView.findViewById(R.id.titleTV)).setText(titleContent);
        }
    }

    /**
     * Returns s up to the earliest ?, & or #, or all of s when none occurs; for abc&t=1#x the & at
     * index 3 comes first, giving abc.
     */
    private static String cutVideoId(String s) {
        int end = s.length();
        for (char c : new char[] {'?', '&', '#'}) {
            int i = s.indexOf(c);
            if (i >= 0 && i < end) end = i;
        }
        return s.substring(0, end);
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup vg) {
        // attachToRoot is false so the RecyclerView attaches the view itself, while layout params
        // still come from the parent.
        return new TrainingViewHolder(android.view.LayoutInflater.from(vg.getContext()).inflate(R.layout.training_item, vg, false));
    }

    /**
     * Per-item action callbacks, each given the adapter position of the item concerned.
     */
    public interface TrainingItemListener {
        void onTrainingClick(final int position);

        void onTrainingDelete(final int position);

        void onTrainingShare(final int position);

        void onTrainingOpen(final int position);
    }

    public final class TrainingViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public TrainingViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNull(view);
            // The click handler is set once when the holder is created, not on each bind, and
            // receives both the outer adapter and this holder.
            view.setOnClickListener(new ClickDispatcher2(1, TrainingAdapter.this, TrainingAdapter.TrainingViewHolder.this));
        }
    }
}
