/*
 * Keeps navigation on the notes host inside the WebView: it returns false for that host and true
 * for any other, including URLs with no host.
 */
package com.dorsalin.apuntes;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebClient extends WebViewClient
{
    @Override

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        String url = request.getUrl().toString();
        Uri urlObject = Uri.parse(url);
        String domain = urlObject.getHost();
        return !"notes-author.example".equals(domain);
    }
}
