/*
 * Hosts a web-view YouTube player built from the given options, sized to fill this container. The
 * constructor also creates a manager on the application context and a state listener, and
 * registers three listeners on the player plus one ready listener with the manager. canPlay starts
 * true, and isYouTubePlayerReady is set from outside through its setter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;

public final class YouTubePlayerView2 extends PlayerContainerBase {
    public boolean canPlay;
    public boolean isYouTubePlayerReady;
    public ay1 fullscreenListener;
    public final YouTubePlayerStateListener playerTracker;
    public final LinkedHashSet playerListeners;
    public final WebViewYouTubePlayer webViewYouTubePlayer;
    public final YouTubeManager youTubeManager;

    public YouTubePlayerView2(Context context, PlayerOptions playerOptions) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        WebViewYouTubePlayer webViewYouTubePlayer = new WebViewYouTubePlayer(context, playerOptions);
        this.webViewYouTubePlayer = webViewYouTubePlayer;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.youTubeManager = new YouTubeManager(applicationContext);
        YouTubePlayerStateListener youTubePlayerStateListener = new YouTubePlayerStateListener();
        this.playerTracker = youTubePlayerStateListener;
        this.fullscreenListener = FullscreenDefaults.INSTANCE;
        this.playerListeners = new LinkedHashSet();
        this.canPlay = true;
        // -1 is MATCH_PARENT in both directions. The player is the first child, and
        // setCustomPlayerUi relies on that.
        addView(webViewYouTubePlayer, new FrameLayout.LayoutParams(-1, -1));
        webViewYouTubePlayer.b(youTubePlayerStateListener);
        webViewYouTubePlayer.b(new PlayerUiListener(this));
        webViewYouTubePlayer.b(new PlaybackListener(this));
        this.youTubeManager.readyListeners.add(new ReadyListener(this));
    }

    public final boolean getCanPlay$core_release() {
        return this.canPlay;
    }

    public final WebViewYouTubePlayer getWebViewYouTubePlayer$core_release() {
        return this.webViewYouTubePlayer;
    }

    public final void setCustomPlayerUi(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Keeps child 0, the player, and removes the rest before adding the new view, e.g. with
        // three children, indices 1 and 2 are removed; with only the player the count is 0 and
        // nothing is removed.
        removeViews(1, getChildCount() - 1);
        addView(view);
    }

    public final void setYouTubePlayerReady$core_release(boolean ready) {
        this.isYouTubePlayerReady = ready;
    }
}
