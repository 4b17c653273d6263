package unnamed;

import android.webkit.WebView;

import in.torvenor.sdk.esign.ui.EsignFragment;

/**
 * Hands the signed response of the capture app (a JSON string) to the e-sign web page, the way
 * DeferredAction reports a UPI failure. Nothing happens once the binding or its web view is gone.
 */
public final class EsignResultRunnable implements Runnable {
    public final EsignFragment fragment;
    public final String json;

    public EsignResultRunnable(EsignFragment esignFragment, String str) {
        this.fragment = esignFragment;
        this.json = str;
    }

    @Override
    public final void run() {
        WebviewBinding binding = this.fragment.getBinding();
        if (binding != null) {
            WebView webView = binding.webView;
            if (webView != null) {
                webView.loadUrl("javascript:getEsignResponseFromMobileSDK(" + this.json + ")");
            }
        }
    }
}
