/*
 * Holds the data of one notification action: icon, title, intent, extras, remote inputs and flags.
 * The constructor sets every field; afterwards only allowGeneratedReplies, icon and iconResId can
 * still change.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public boolean allowGeneratedReplies;
    public final PendingIntent actionIntent;
    public IconCompat icon;
    @Deprecated
    public int iconResId;
    public final boolean isAuthenticationRequired;
    public final boolean isContextual;
    public final Bundle mExtras;
    public final RemoteInput[] mRemoteInputs;
    public final int mSemanticAction;
    public final boolean mShowsUserInterface;
    public final CharSequence title;

    public NotificationAction(IconCompat icon, CharSequence title, PendingIntent actionIntent, Bundle extras, RemoteInput[] remoteInputs, RemoteInput[] dataOnlyRemoteInputs, boolean showsUserInterface, int semanticAction, boolean allowGeneratedReplies, boolean isContextual, boolean isAuthenticationRequired) {
        this.allowGeneratedReplies = true;
        this.icon = icon;
        if (icon != null) {
            int type = icon.mType;
            // A type of -1 means the type is worked out from mObj1 through IconCompat.a.c. When
            // the resulting type is 2, the resource id is also kept in iconResId; otherwise
            // iconResId stays 0.
            if ((type == -1 ? IconCompat.a.c(icon.mObj1) : type) == 2) {
                this.iconResId = icon.getResId();
            }
        }
        this.title = NotificationBuilder.limitCharSequenceLength(title);
        this.actionIntent = actionIntent;
        // A null extras becomes an empty Bundle, so mExtras is never null.
        this.mExtras = extras == null ? new Bundle() : extras;
        this.mRemoteInputs = remoteInputs;
        this.mShowsUserInterface = showsUserInterface;
        this.mSemanticAction = semanticAction;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.isContextual = isContextual;
        this.isAuthenticationRequired = isAuthenticationRequired;
    }
}
