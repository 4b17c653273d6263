/*
 * Only shows the document upload layout; nothing is loaded, bound or observed.
 */
package com.beltenor.brigade.ui.my_cp

import android.os.Bundle

import com.beltenor.winnre.larsentoubro.R

import unnamed.BaseActivity2

class CpDocumentUploadActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cp_document_upload)
    }
}
