package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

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

/**
 * Runs one of several unrelated tasks chosen by kind. The target must have the type that kind
 * expects, or the cast throws.
 */
public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // Counts the latch down once; going below zero is recorded as an error.
    private final void countDown() {
        CountdownLatch countdownLatch = (CountdownLatch) this.target;
        synchronized (countdownLatch.lock) {
            // Once the latch is done, further count-downs have no effect.
            if (!countdownLatch.done) {
                long j = countdownLatch.count - 1;
                countdownLatch.count = j;
                if (j <= 0) {
                    if (j < 0) {
                        IllegalStateException illegalStateException = new IllegalStateException();
                        // The lock is already held here; Java monitors are reentrant, so taking it
                        // again cannot block.
                        synchronized (countdownLatch.lock) {
                            countdownLatch.error = illegalStateException;
                        }
                    } else {
                        // Reaching exactly zero releases the waiters once.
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
                // Loads emoji font metadata, reports success or failure to the callback at most
                // once, then always cleans up.
                androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader =
                        (androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader) this.target;
                synchronized (loader.mLock) {
                    // With no callback there is nobody to report to, so the font fetch is skipped.
                    if (loader.mCallback == null) {
                        return;
                    }
                }
                try {
                    FontLookupResult font = loader.retrieveFontInfo();
                    int i = font.resultCode;
                    if (i == 2) {
                        synchronized (loader.mLock) {
                        }
                    }
                    // Any non-zero result code is a failure and is delivered through onFailed
                    // below.
                    if (i != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i + ")");
                    }
                    androidx.emoji2.text.MetadataRepo repo;
                    try {
                        int traceLevel = TraceState.level;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.FontRequestEmojiCompatConfig.FontProviderHelper helper = loader.mFontProviderHelper;
                        Context context = loader.mContext;
                        helper.getClass();
                        Typeface typeface = TypefaceBuilder.impl.createFromFontResults(context, new FontLookupResult[]{font}, 0);
                        MappedByteBuffer buffer = FontFileMapper.mmap(loader.mContext, font.uri);
                        // Both the mapped file and the typeface are needed to build the metadata
                        // repo.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        // Every beginSection needs exactly one endSection, also when something
                        // throws, so the nested sections close innermost first.
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            repo = new androidx.emoji2.text.MetadataRepo(typeface, Mp4MetadataParser.read(buffer));
                        } catch (Throwable error) {
                            int innerLevel = TraceState.level;
                            Trace.endSection();
                            throw error;
                        }
                        Trace.endSection();
                    } catch (Throwable error) {
                        int outerLevel = TraceState.level;
                        Trace.endSection();
                        throw error;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock because it may have changed since
                    // the first check.
                    synchronized (loader.mLock) {
                        androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
                        if (callback != null) {
                            callback.onLoaded(repo);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable error) {
                    synchronized (loader.mLock) {
                        androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
                        if (callback != null) {
                            callback.onFailed(error);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            case 1:
                // Visibility 4 is View.INVISIBLE. The views keep their layout space but are not
                // drawn.
                ArrayList allViews = (ArrayList) this.target;
                NullChecks.checkParameter(allViews, "$transitioningViews");
                TransitionViews.setVisibility(4, allViews);
                return;
            case 2:
                androidx.lifecycle.ProcessLifecycleOwner this$0 = (androidx.lifecycle.ProcessLifecycleOwner) this.target;
                androidx.lifecycle.ProcessLifecycleOwner instance = androidx.lifecycle.ProcessLifecycleOwner.i;
                NullChecks.checkParameter(this$0, "this$0");
                // Pause is sent only when no activity is resumed. Stop follows only after pause
                // was sent, so ON_PAUSE always comes before ON_STOP.
                if (this$0.resumedCounter == 0) {
                    this$0.pauseSent = true;
                    this$0.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (this$0.startedCounter == 0 && this$0.pauseSent) {
                    this$0.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    this$0.stopSent = true;
                    return;
                }
                return;
            case 3:
                InputStream stream = (InputStream) this.target;
                HashMap hashMap = CompositionFactory.taskCache;
                // Errors from closing the stream are ignored.
                IoUtils.closeQuietly(stream);
                return;
            case 4:
                PendingTask this$02 = (PendingTask) this.target;
                this$02.getClass();
                CallbackDispatcher3 callbackDispatcher3 = new CallbackDispatcher3(0, this$02);
                // The work is posted to the task's handler rather than run on this thread.
                this$02.handler.post(callbackDispatcher3);
                return;
            case 5:
                DefaultDrmSessionManager.PreacquiredSessionReference this$03 = (DefaultDrmSessionManager.PreacquiredSessionReference) this.target;
                // isReleased makes this a no-op the second time, so the session is released at
                // most once.
                if (this$03.isReleased) {
                    return;
                }
                DrmSession drmSession = this$03.session;
                if (drmSession != null) {
                    drmSession.b(this$03.eventDispatcher);
                }
                // After release the manager no longer tracks this reference.
                this$03.this$0.preacquiredSessionReferences.remove(this$03);
                this$03.isReleased = true;
                return;
            case 6:
                countDown();
                return;
            case 7:
                HappinestInvoiceListActivity this$04 = (HappinestInvoiceListActivity) this.target;
                int i5 = HappinestInvoiceListActivity.ZERO;
                NullChecks.checkParameter(this$04, "this$0");
                TabLayout invoiceTabLayout = (TabLayout) this$04.findViewById(R.id.invoiceTabLayout);
                // The tab layout may be missing from the view cache, so it is checked before
                // styling.
                NullChecks.checkExpression(invoiceTabLayout, "invoiceTabLayout");
                Typeface a = FontLoader.getFont(this$04, R.font.nunito_sans_bold);
                // getFont can return null, so the font is checked before styling tab 0 at size 18.
                NullChecks.checkNotNull(a);
                AppUtilsKt.styleTab(invoiceTabLayout, 0, 18.0f, a);
                return;
            default:
                // Every kind above 7 runs the splash authentication.
                SplashAct this$05 = (SplashAct) this.target;
                int i6 = SplashAct.DEFAULT_VALUE;
                NullChecks.checkParameter(this$05, "this$0");
                this$05.authenticateUser();
                return;
        }
    }
}
