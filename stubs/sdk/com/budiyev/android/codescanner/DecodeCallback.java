/*
 * Stand-in for the budiyev code-scanner library (com.budiyev.android:code-scanner), which no
 * registry this build uses serves. Only the members the app calls; it opens no camera and
 * decodes nothing.
 */
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
