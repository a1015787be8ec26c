// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebViewClient), a library no registry here
// serves: installs the page side of the bridge when a page has loaded, and keeps bridge URLs
// ("yy:", "wvjbscheme:") from being loaded as pages.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("yy:") || url.startsWith("wvjbscheme:")) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
