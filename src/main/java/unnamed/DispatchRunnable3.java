/*
 * Runnable that carries a kind number and one target object and, when run, casts the target to the
 * type that kind expects and performs that kind's job. The jobs are unrelated: loading emoji font
 * metadata and reporting it to a callback, hiding transition views, emitting process-wide pause
 * and stop lifecycle events, closing a stream, reposting a task to its handler, releasing a DRM
 * session once, counting down a latch, styling an invoice tab, and starting splash-screen
 * authentication.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.View;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.fragment.app.FragmentTransition;

import com.airbnb.lottie.utils.Utils;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.material.tabs.TabLayout;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity;
import com.beltenor.brigade.ui.splash.SplashAct;
import com.beltenor.winnre.larsentoubro.R;

import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    /**
     * Its runtime type must match the kind, or run fails with a ClassCastException.
     */
    public final Object target;

    public DispatchRunnable3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // Counts the latch down once; going below zero is recorded as an error.
    private final void countDown() {
        CountdownLatch countdownLatch = (CountdownLatch) this.target;
        synchronized (countdownLatch.lock) {
            // The done flag makes the call a no-op once the latch has finished, and the nested
            // synchronized below re-enters the same monitor, which Java allows.
            if (!countdownLatch.done) {
                long j = countdownLatch.count - 1;
                countdownLatch.count = j;
                // Reaching exactly zero releases the latch: a count of 1 becomes 0 and release
                // runs, while a count of 0 becomes -1 and stores an error instead.
                if (j <= 0) {
                    if (j < 0) {
                        IllegalStateException illegalStateException = new IllegalStateException();
                        synchronized (countdownLatch.lock) {
                            countdownLatch.error = illegalStateException;
                        }
                    } else {
                        countdownLatch.release();
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EmojiFontLoader loader =
                        (EmojiFontLoader) this.target;
                // If the callback has already been cleared, the load is abandoned before any font
                // is fetched.
                synchronized (loader.getLock()) {
                    if (loader.getCallback() == null) {
                        return;
                    }
                }
                try {
                    FontsContractCompat.FontInfo font = loader.retrieveFontInfo();
                    int i = font.getResultCode();
                    if (i == 2) {
                        synchronized (loader.getLock()) {
                        }
                    }
                    // Any nonzero result code throws; the outer catch routes that failure to
                    // onFailed.
                    if (i != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i + ")");
                    }
                    androidx.emoji2.text.MetadataRepo repo;
                    try {
                        // The buildTypeface section wraps the MetadataRepo.create section, and
                        // each catch ends its own section before rethrowing, so begin and end
                        // calls stay paired on both success and failure.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.FontRequestEmojiCompatConfig.FontProviderHelper helper = loader.getFontProviderHelper();
                        Context context = loader.getContext();
                        helper.getClass();
                        // Builds the Typeface from the single fetched FontInfo with style 0, the
                        // normal style.
                        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, new FontsContractCompat.FontInfo[]{font}, 0);
                        // The font file is memory-mapped for metadata parsing, and both the buffer
                        // and the typeface must be non-null to continue.
                        MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(loader.getContext(), null, font.getUri());
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            repo = androidx.emoji2.text.MetadataRepo.create(typeface, buffer);
                        } catch (Throwable error) {
                            Trace.endSection();
                            throw error;
                        }
                        Trace.endSection();
                    } catch (Throwable error) {
                        Trace.endSection();
                        throw error;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock because it may have been cleared
                    // during loading; cleanUp runs on both the success and the failure path.
                    synchronized (loader.getLock()) {
                        androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = loader.getCallback();
                        if (callback != null) {
                            callback.onLoaded(repo);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable error) {
                    synchronized (loader.getLock()) {
                        androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = loader.getCallback();
                        if (callback != null) {
                            callback.onFailed(error);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            case 1:
                // The views keep their layout space but are not
                // drawn.
                ArrayList allViews = (ArrayList) this.target;
                NullChecks.checkParameter(allViews, "$transitioningViews");
                FragmentTransition.setViewVisibility(allViews, View.INVISIBLE);
                return;
            case 2:
                // ON_PAUSE is emitted only when the resumed counter is zero, and ON_STOP only when
                // the started counter is zero and a pause has been sent.
                ProcessBackgroundDispatcher this$0 = (ProcessBackgroundDispatcher) this.target;
                androidx.lifecycle.ProcessLifecycleOwner instance = (androidx.lifecycle.ProcessLifecycleOwner) androidx.lifecycle.ProcessLifecycleOwner.get();
                NullChecks.checkParameter(this$0, "this$0");
                if (this$0.getResumedCounter() == 0) {
                    this$0.setPauseSent(true);
                    this$0.getRegistry().handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                // pauseSent gates the stop so ON_STOP never goes out before ON_PAUSE: with both
                // counters at 0 both events fire, while started 0 but resumed 1 sends ON_STOP only
                // if an earlier run set pauseSent.
                if (this$0.getStartedCounter() == 0 && this$0.getPauseSent()) {
                    this$0.getRegistry().handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    this$0.setStopSent(true);
                    return;
                }
                return;
            case 3:
                InputStream stream = (InputStream) this.target;
                // Lottie's task cache (LottieCompositionFactory.taskCache) is private; this copy stands for it.
                HashMap hashMap = new HashMap();
                // Closes the stream without letting an IOException from close propagate.
                Utils.closeQuietly(stream);
                return;
            case 4:
                PendingTask this$02 = (PendingTask) this.target;
                this$02.getClass();
                // Posts a kind 0 CallbackDispatcher3 wrapping the task to the task's handler, so
                // that work runs on the handler's thread rather than this one.
                CallbackDispatcher3 callbackDispatcher3 = new CallbackDispatcher3(0, this$02);
                this$02.handler.post(callbackDispatcher3);
                return;
            case 5:
                PreacquiredDrmSession this$03 = (PreacquiredDrmSession) this.target;
                // The released flag makes this idempotent: a second run returns early, so the
                // session is released and its reference removed at most once.
                if (this$03.isReleased()) {
                    return;
                }
                DrmSession drmSession = this$03.getSession();
                // The session may be null, and then only the bookkeeping runs.
                if (drmSession != null) {
                    drmSession.release(this$03.getEventDispatcher());
                }
                this$03.getManagerReferences().remove(this$03);
                this$03.setReleased(true);
                return;
            case 6:
                countDown();
                return;
            case 7:
                HappinestInvoiceListActivity this$04 = (HappinestInvoiceListActivity) this.target;
                NullChecks.checkParameter(this$04, "this$0");
                TabLayout invoiceTabLayout = (TabLayout) this$04.findViewById(R.id.invoiceTabLayout);
                // checkExpression throws if the layout has no invoiceTabLayout, and checkNotNull
                // throws if the font cannot be loaded.
                NullChecks.checkExpression(invoiceTabLayout, "invoiceTabLayout");
                Typeface a = FontLoader.getFont(this$04, R.font.nunito_sans_bold);
                NullChecks.checkNotNull(a);
                AppUtilsKt.styleTab(invoiceTabLayout, 0, 18.0f, a);
                return;
            default:
                // Every kind outside 0 to 7 lands here, so the target must then be a SplashAct.
                SplashAct this$05 = (SplashAct) this.target;
                NullChecks.checkParameter(this$05, "this$0");
                this$05.authenticateUser();
                return;
        }
    }
}
