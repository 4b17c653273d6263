/*
 * Stand-in for the budiyev code-scanner library (com.budiyev.android:code-scanner), which no
 * registry this build uses serves. Only the members the app calls; it opens no camera and
 * decodes nothing.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The area the camera preview would be drawn in. */
public final class CodeScannerView extends FrameLayout {
    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
