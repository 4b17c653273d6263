/*
 * Feeds a ViewPager with one page per banner, inflating banner_item for each position and choosing
 * how it shows by the banner's content type. VIDEO banners hide the image and load an autoplaying,
 * muted iframe into the page's WebView. IMAGE banners load their url into the image view, and any
 * other type loads its thumbnail url there. The pager adds and removes pages through
 * instantiateItem and destroyItem, and the page view itself is the key object that
 * isViewFromObject compares.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import kotlin.jvm.internal.Intrinsics;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;

import com.beltenor.brigade.data.models.BannerContent;
import com.beltenor.winnre.larsentoubro.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BannerPagerAdapter extends PagerAdapter {
    /**
     * Stored as passed, not copied, so getCount follows later changes to this list; the pager
     * still has to be told of them through notifyDataSetChanged.
     */
    public final ArrayList<BannerContent> banners;
    public final CustomerActionListener listener;

    public BannerPagerAdapter(ArrayList<BannerContent> banners, CustomerActionListener customerActionListener) {
        Intrinsics.checkNotNullParameter(banners, "imgs");
        this.banners = banners;
        this.listener = customerActionListener;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.banners.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching; it is attached at index 0 only at the end of this method,
        // after its child views are set up.
        View inflate = UiHelpers.inflateLayout(container, "container", R.layout.banner_item, container, false);
        ArrayList<BannerContent> arrayList = this.banners;
        if (Intrinsics.areEqual(arrayList.get(position).getContentType(), "VIDEO")) {
            String url = arrayList.get(position).getUrl();
            if (url == null) {
                url = "";
            }
            Matcher matcher = Pattern.compile("(?<=youtu.be\\/shorts\\/|youtube.com\\/shorts\\/|youtu.be\\/|youtube.com\\/|/v\\/|embed\\/|watch\\?v=|\\/shorts\\/|embed\\/|youtu.be\\/|youtube.com\\/)[a-zA-Z0-9_-]{11}").matcher(url);
            String str = null;
            if (matcher.find()) {
                str = matcher.group();
            }
            ((AppCompatImageView) inflate.findViewById(R.id.bannerIV)).setVisibility(View.GONE);
            String url2 = arrayList.get(position).getUrl();
            // A VIDEO banner with a null url got an empty string for the regex above but fails
            // this check.
            Intrinsics.checkNotNull(url2);
            String html = kotlin.text.StringsKt.startsWith(url2, "https://www.youtube.com", false) ? CommonUtils.concat3("\n            <!DOCTYPE html>\n            <html>\n            <body style=\"margin:0px;padding:0px;\">\n                <iframe \n                    width=\"100%\" \n                    height=\"520\" \n                    src=\"https://www.youtube.com/embed/", str, "?autoplay=1&rel=0&mute=1\" \n                    frameborder=\"0\" \n                    allowfullscreen>\n                </iframe>\n            </body>\n            </html>\n        ") : "\n            <!DOCTYPE html>\n            <html>\n            <body style=\"margin:0px;padding:0px;\">\n                <iframe \n                    width=\"100%\" \n                    height=\"520\" \n                    src=\"" + TextUtils.htmlEncode(url2) + "?autoplay=1&rel=0&mute=1\" \n                    frameborder=\"0\" \n                    allowfullscreen>\n                </iframe>\n            </body>\n            </html>\n        ";
            // The settings below let media start without a user gesture, which together with the
            // mute parameter lets the embedded video begin on its own. The play button is shown
            // over it.
            ViewGroup.LayoutParams layoutParams = ((WebView) inflate.findViewById(R.id.videoView)).getLayoutParams();
            // The WebView fills the page in both directions.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ((WebView) inflate.findViewById(R.id.videoView)).setLayoutParams(layoutParams);
            ((WebView) inflate.findViewById(R.id.videoView)).getSettings().setJavaScriptEnabled(true);
            ((WebView) inflate.findViewById(R.id.videoView)).getSettings().setLoadWithOverviewMode(true);
            ((WebView) inflate.findViewById(R.id.videoView)).getSettings().setUseWideViewPort(true);
            ((WebView) inflate.findViewById(R.id.videoView)).setVisibility(View.VISIBLE);
            ((RoundedImageView) inflate.findViewById(R.id.playBTN)).setVisibility(View.VISIBLE);
            ((WebView) inflate.findViewById(R.id.videoView)).setWebChromeClient(new WebChromeClient());
            ((WebView) inflate.findViewById(R.id.videoView)).getSettings().setMediaPlaybackRequiresUserGesture(false);
            String url3 = arrayList.get(position).getUrl();
            Intrinsics.checkNotNull(url3);
            if (kotlin.text.StringsKt.startsWith(url3, "https://www.youtube.com", false)) {
                ((WebView) inflate.findViewById(R.id.videoView)).loadDataWithBaseURL("https://www.youtube.com/", html, "text/html", "utf-8", null);
            } else {
                ((WebView) inflate.findViewById(R.id.videoView)).loadData(html, "text/html", "utf-8");
            }
        } else if (Intrinsics.areEqual(arrayList.get(position).getContentType(), "IMAGE")) {
            ((RoundedImageView) inflate.findViewById(R.id.playBTN)).setVisibility(View.GONE);
            ((WebView) inflate.findViewById(R.id.videoView)).setVisibility(View.GONE);
            String url4 = arrayList.get(position).getUrl();
            // With a null url the image view is left without a loaded image.
            if (url4 != null) {
                View findViewById2 = inflate.findViewById(R.id.bannerIV);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "view.bannerIV");
                AppUtilsKt.loadImageWithPlaceholder((AppCompatImageView) findViewById2, url4, R.drawable.placeholder_ic);
            }
        } else {
            ((RoundedImageView) inflate.findViewById(R.id.playBTN)).setVisibility(View.GONE);
            ((WebView) inflate.findViewById(R.id.videoView)).setVisibility(View.GONE);
            // Any content type other than VIDEO or IMAGE, null included, falls back to the
            // thumbnail url.
            String thumbnailUrl = arrayList.get(position).getThumbnailUrl();
            if (thumbnailUrl != null) {
                View findViewById3 = inflate.findViewById(R.id.bannerIV);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "view.bannerIV");
                AppUtilsKt.loadImageWithPlaceholder((AppCompatImageView) findViewById3, thumbnailUrl, R.drawable.placeholder_ic);
            }
        }
        int i = 0;
        ((RoundedImageView) inflate.findViewById(R.id.playBTN)).setOnClickListener(new IndexedClickListener(position, 1, this));
        // The page and the play button above each get their own listener, built from the same
        // position and this adapter.
        inflate.setOnClickListener(new IndexedClickListener(position, 1, this));
        // The returned view is the key object the pager later hands back to destroyItem and
        // isViewFromObject.
        container.addView(inflate, 0);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // A page matches its key only when it is that same view, since instantiateItem returns the
        // view itself.
        return Intrinsics.areEqual(view, object);
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public final Parcelable saveState() {
        // No adapter state is saved, so restoreState has nothing to read.
        return null;
    }
}
