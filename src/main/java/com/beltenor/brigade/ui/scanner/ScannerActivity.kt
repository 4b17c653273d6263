/*
 * Reads barcodes or QR codes with the back camera through the CodeScanner library. onCreate
 * configures the scanner to accept every format in single-scan mode with auto focus on and flash
 * off. Decoded results go to a ScanResultListener, and camera errors appear as a toast. The camera
 * preview starts in onResume and is released in onPause, so the camera is held only while the
 * screen is in the foreground. A tap on the scanner view goes to an ActionClickListener.
 */
package com.beltenor.brigade.ui.scanner

import android.os.Bundle
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.ScanMode
import com.beltenor.winnre.larsentoubro.R
import unnamed.ActionClickListener
import unnamed.BaseActivity2
import unnamed.CallbackDispatcher
import unnamed.ScanResultListener

class ScannerActivity : BaseActivity2() {

    /**
     * Set in onCreate, which always runs before onResume and onPause use it.
     */
    lateinit var codeScanner: CodeScanner

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanner)

        val scannerView: CodeScannerView = findViewById(R.id.scannerView)
        codeScanner = CodeScanner(this, scannerView)

        codeScanner.apply {
            camera = CodeScanner.CAMERA_BACK
            setFormats(CodeScanner.ALL_FORMATS)
            autoFocusMode = AutoFocusMode.SAFE
            // In single mode, scanning stops after the first decoded result instead of running on.
            scanMode = ScanMode.SINGLE
            isAutoFocusEnabled = true
            isFlashEnabled = false
            setDecodeCallback(ScanResultListener(5, this@ScannerActivity))
            // A camera error is reported and the scanner stays open.
            errorCallback = com.budiyev.android.codescanner.ErrorCallback { error ->
                runOnUiThread { android.widget.Toast.makeText(this@ScannerActivity, error.message, android.widget.Toast.LENGTH_LONG).show() }
            }
        }

        scannerView.setOnClickListener(ActionClickListener(28, this))
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    override fun onPause() {
        // Releases the camera before super.onPause so it is free once the activity leaves the
        // foreground.
        codeScanner.releaseResources()
        super.onPause()
    }
}
