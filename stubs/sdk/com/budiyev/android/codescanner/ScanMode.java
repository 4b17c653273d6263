/*
 * Stand-in for the budiyev code-scanner library (com.budiyev.android:code-scanner), which no
 * registry this build uses serves. Only the members the app calls; it opens no camera and
 * decodes nothing.
 */
package com.budiyev.android.codescanner;

public enum ScanMode {
    SINGLE,
    CONTINUOUS,
    PREVIEW
}
