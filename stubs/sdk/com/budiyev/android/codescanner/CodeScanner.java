/*
 * Stand-in for the budiyev code-scanner library (com.budiyev.android:code-scanner), which no
 * registry this build uses serves. Only the members the app calls; it opens no camera and
 * decodes nothing.
 */
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Scanner settings and callbacks. */
public final class CodeScanner {
    public static final int CAMERA_BACK = -1;
    public static final List<BarcodeFormat> ALL_FORMATS =
            Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));

    private final CodeScannerView view;
    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled;
    private boolean previewActive;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;

    public CodeScanner(Context context, CodeScannerView view) {
        this.view = view;
    }

    public int getCamera() { return camera; }
    public void setCamera(int camera) { this.camera = camera; }
    public List<BarcodeFormat> getFormats() { return formats; }
    public void setFormats(List<BarcodeFormat> formats) { this.formats = formats; }
    public AutoFocusMode getAutoFocusMode() { return autoFocusMode; }
    public void setAutoFocusMode(AutoFocusMode mode) { this.autoFocusMode = mode; }
    public ScanMode getScanMode() { return scanMode; }
    public void setScanMode(ScanMode mode) { this.scanMode = mode; }
    public boolean isAutoFocusEnabled() { return autoFocusEnabled; }
    public void setAutoFocusEnabled(boolean enabled) { this.autoFocusEnabled = enabled; }
    public boolean isFlashEnabled() { return flashEnabled; }
    public void setFlashEnabled(boolean enabled) { this.flashEnabled = enabled; }
    public DecodeCallback getDecodeCallback() { return decodeCallback; }
    public void setDecodeCallback(DecodeCallback callback) { this.decodeCallback = callback; }
    public ErrorCallback getErrorCallback() { return errorCallback; }
    public void setErrorCallback(ErrorCallback callback) { this.errorCallback = callback; }

    /**
     * This only sets a flag and opens no camera, so the decode and error callbacks are never
     * called. The library's startPreview starts the camera preview and decoding.
     */
    public void startPreview() { previewActive = true; }
    public void releaseResources() { previewActive = false; }

}
