/*
 * Shows a web notes site inside the app with a banner ad, but only when a network is available.
 * onCreate checks connectivity first. If it succeeds, it sets up the WebView with JavaScript and
 * MyWebClient, loads the notes page, initializes the mobile ads SDK and loads a banner. Otherwise
 * it shows a toast and exits the process. The back key steps through the WebView's history before
 * default handling.
 */
package com.dorsalin.apuntes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity implements NeedInternet {
    private WebView webView;
    private AdView adView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Ocultar barra aplicación
        getSupportActionBar().hide();

        //Cargar iframe con los apuntes
        if (isNetworkAvailable()) {

            webView = findViewById(R.id.webview);
            // MyWebClient lets only links on the notes host load in this view; links to other
            // hosts are reported as handled and not loaded here.
            webView.setWebViewClient(new MyWebClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl("https://notes-author.example/notes/");

            //Iniciar Google Ads
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            //Carga de anuncio
            adView = findViewById(R.id.adView);
            // A default request with no extra targeting options.
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
        } else {
            Toast.makeText(this, "Necesitas conexión a internet para ver la documentación de programación.",Toast.LENGTH_SHORT).show();
            // The process ends right after the toast is queued, so webView and adView are never
            // assigned on this path.
            System.exit(0);
        }
    }
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch(keycode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed only while the WebView has history; on the first page the event
                // goes to the superclass.
                if(webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
        }
        return super.onKeyDown(keycode, e);
    }
    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Any non-null active network counts, without checking whether it is actually connected.
        return activeNetwork != null;
    }
}
