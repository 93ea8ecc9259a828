/*
 * Robolectric tests for MainActivity, where each test gets a freshly created activity, its WebView
 * and that view's shadow as instance fields, because JUnit makes a new test instance per method.
 * The shadow records loaded URLs, the installed client and goBack calls, so tests can check them
 * without a real browser. The offline test swaps in a security manager that turns System.exit into
 * an exception, then restores the default.
 */
package com.dorsalin.apuntes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.*;
import android.view.KeyEvent;
import android.webkit.*;
import android.widget.TextView;
import java.lang.reflect.Proxy;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final WebView view = activity.findViewById(R.id.webview);
    private final ShadowWebView web = shadowOf(view);

    @Test
    public void showsNotesAboveBanner() {
        assertEquals("https://notes-author.example/notes/", web.getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertTrue(web.getWebViewClient() instanceof MyWebClient);
        assertFalse(activity.getActionBar().isShowing());
        // The stub AdView only sets this text when loadAd runs, so this checks that the activity
        // requested a banner.
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void offlineToastsAndEnds() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Permission checks all pass so Robolectric keeps working, and only exit is stopped, with
        // its status carried in the message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertEquals("exit 0", assertThrows(SecurityException.class, () -> Robolectric.setupActivity(MainActivity.class)).getMessage());
        } finally {
            // Restored in finally so a failed assertion cannot leave exit blocked for later tests.
            System.setSecurityManager(null);
        }
        assertEquals("Necesitas conexión a internet para ver la documentación de programación.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backStepsThroughHistoryOnly() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(0, web.getGoBackInvocations());
        web.pushEntryToHistory("a");
        web.pushEntryToHistory("b");
        // The two pushed entries make canGoBack true, so one press gives exactly one goBack.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, web.getGoBackInvocations());
    }

    @Test
    public void clientOpensOnlyNotesHost() {
        WebViewClient client = web.getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://notes-author.example/x")));
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://other.example/")));
        assertTrue(client.shouldOverrideUrlLoading(view, request("mailto:a")));
    }

    private static WebResourceRequest request(String url) {
        // Every method called on the proxy returns the parsed Uri, which is enough while the
        // client reads only getUrl.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }
}
