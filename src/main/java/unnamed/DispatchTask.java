package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioTrack;
import android.util.Pair;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.beltenor.brigade.ui.profile.ProfileDocumentsActivity;
import com.beltenor.brigade.ui.uploaddoc.UploadDocActivity;

import java.io.File;

// Runs one of several posted tasks, selected by taskId.
public final class DispatchTask implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object argument;

    public final int type;
    public final Object first;
    public final Object second;
    public final int value;

    /**
     * The types of target and argument depend on taskId. A mismatch throws ClassCastException in
     * run.
     */
    public DispatchTask(int i, Object obj, Object obj2) {
        this.taskId = i;
        this.target = obj;
        this.argument = obj2;
        this.type = 0;
        this.first = null;
        this.second = null;
        this.value = 0;
    }

    /**
     * Argument order differs from field order: value comes first, then type. Such a task has no
     * taskId (-1) and runs by type.
     */
    public DispatchTask(int value, int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.value = value;
        this.taskId = -1;
        this.target = null;
        this.argument = null;
    }

    public final void runByType() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            // first is the listener and second is a Pair of arguments, with value passed last.
            case 0:
                {
                    com.google.android.exoplayer2.s.a listener = (com.google.android.exoplayer2.s.a) first;
                    Pair pair = (Pair) second;
                    listener.this$0.h.g0((Integer) pair.first, (com.google.android.exoplayer2.source.j.b) pair.second, value);
                    return;
                }
            // Any type other than 0 treats first as an Intent and second as the activity.
            default:
                {
                    Intent intent = (Intent) first;
                    UploadDocActivity activity = (UploadDocActivity) second;
                    int requestValue = value;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The file is resolved on the calling thread, and the upload runs on the
                    // background executor.
                    ValuePair result = CommonUtils.resolveFile(activity, intent);
                    File file = new File((String) result.first);
                    AppExecutors executors = AppExecutors.Companion.getInstance();
                    UploadFileTask task = new UploadFileTask(activity, result, requestValue, intent, file);
                    executors.backgroundExecutor.execute(task);
                    return;
                }
        }
    }

    @Override
    public final void run() {
        if (taskId == -1) {
            runByType();
            return;
        }
        Boolean bool = null;
        switch (taskId) {
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) this.target;
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) argument;
                componentActivity.addObserverForBackInvoker(onBackPressedDispatcher);
                return;
            case 1:
                com.google.android.exoplayer2.s.a eventListener = (com.google.android.exoplayer2.s.a) target;
                // The Pair's first element must be an Integer.
                Pair pair = (Pair) argument;
                eventListener.this$0.h.h0(((Integer) pair.first).intValue(), (com.google.android.exoplayer2.source.j.b) pair.second);
                return;
            case 2:
                com.google.android.exoplayer2.audio.b.a audioDispatcher = (com.google.android.exoplayer2.audio.b.a) target;
                Exception exception = (Exception) argument;
                // getClass() throws NullPointerException on a null dispatcher before anything is
                // dispatched.
                audioDispatcher.getClass();
                int level = MessageCodes.level;
                audioDispatcher.b.q(exception);
                break;
            case 3:
                // Every exit runs the same cleanup. The signal is opened and the shared count is
                // decremented under the lock. The executor is shut down and cleared when the count
                // reaches zero. A failing flush or release is rethrown only after this cleanup.
                AudioTrack audioTrack = (AudioTrack) target;
                Signal signal = (Signal) argument;
                // Static read kept for its class initialization.
                Object obj = DefaultAudioSink.d0;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } catch (Throwable t) {
                    signal.open();
                    synchronized (DefaultAudioSink.d0) {
                        DefaultAudioSink.f0 = DefaultAudioSink.f0 - 1;
                        if (DefaultAudioSink.f0 == 0) {
                            DefaultAudioSink.e0.shutdown();
                            DefaultAudioSink.e0 = null;
                        }
                    }
                    throw t;
                }
                signal.open();
                synchronized (DefaultAudioSink.d0) {
                    DefaultAudioSink.f0 = DefaultAudioSink.f0 - 1;
                    if (DefaultAudioSink.f0 == 0) {
                        DefaultAudioSink.e0.shutdown();
                        DefaultAudioSink.e0 = null;
                    }
                    return;
                }
            case 4:
                com.google.android.exoplayer2.drm.c.a drmArgs = (com.google.android.exoplayer2.drm.c.a) target;
                ((com.google.android.exoplayer2.drm.c) argument).h0(drmArgs.a, drmArgs.b);
                return;
            case 5:
                Checks.verify(target);
                int i = AdsMediaSource.k;
                throw null;
            case 6:
                VideoEvents.Dispatcher videoDispatcher = (VideoEvents.Dispatcher) target;
                String str = (String) argument;
                videoDispatcher.getClass();
                int level2 = MessageCodes.level;
                videoDispatcher.listener.onDecoderReleased(str);
                break;
            case 7:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                LocationDataModel completion = (LocationDataModel) argument;
                com.google.firebase.messaging.a ignored = FirebaseMessaging.m;
                firebaseMessaging.getClass();
                // A success or a failure is delivered through the completion, so no exception
                // escapes run.
                try {
                    completion.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    completion.setException(e);
                    return;
                }
            // Dismisses the progress dialog, then shows a toast only when the imported value is an
            // empty string.
            default:
                ProfileDocumentsActivity activity = (ProfileDocumentsActivity) this.target;
                ResultHolder importResult = (ResultHolder) argument;
                int resultNone = ProfileDocumentsActivity.RESULT_NONE;

                Dialog progressDialog = activity.getProgressDialog();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                if (importResult != null) {
                    String str2 = (String) importResult.value;
                    if (str2 != null) {
                        bool = str2.length() == 0;
                    }
                }

                // A null result or a null value leaves bool null, so this check throws.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    AppUtilsKt.showToast(activity, "Unable to import image");
                    return;
                }
                return;
        }
    }
}
