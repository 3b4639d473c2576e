/*
 * Helpers for showing server HTML: remplaceTextSimbols turns line breaks into <br> and expands a
 * CDN placeholder, deleteHtml strips markup, Loadurl injects content into a template WebView page,
 * and initWebInstructions sends link taps to the app's own URL handler.
 */
package com.melvevio.framework;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvevio.Utils.KiwiLog;

public class HtmlTools {


    static public String remplaceTextSimbols(String texto){
            // Order matters: "\r\n" goes first so Windows breaks become one <br>, and "\n\n"
            // before "\n" makes "a\n\nb" one "a<br>b" rather than two tags; texto must not be
            // null.
            String respuesta =texto.replace("\r\n", "<br>").replace("\n\n","<br>").replace("\n","<br>").replace("__CDN__","https://cdn7.melvevio.com/");
        KiwiLog.INSTANCE.e("HtmlTools", "remplacetextsimbols ");
            // When the text holds that one http prefix, every "http:" in the text, not just that
            // prefix, becomes "https:".
            if(respuesta.contains("http://cdn7.craftologia.com/ss_secreto/")){
                KiwiLog.INSTANCE.e("HtmlTools", "crafto ");

                respuesta = respuesta.replace("http:","https:");
            }
            return respuesta;
    }
    /**
     * Returns plain text; Html.fromHtml turns any <br> into a newline.
     */
    static public String deleteHtml(final String texto){
        return String.valueOf(Html.fromHtml(texto));
    }

     static public void Loadurl(String responseString, WebView mWebView, String Text) {
        final String mimeType = "text/html";
        final String encoding = "utf-8";

        // The template must contain the <ApiText/> tag; without it the response text is not shown.
        Text = Text.replace("<ApiText/>", responseString);
        // The asset base URL makes relative links in the template resolve to the app's bundled
        // asset files.
        mWebView.loadDataWithBaseURL("file:///android_asset/", Text, mimeType, encoding, null);
        mWebView.setVisibility(View.VISIBLE);
    }
    static public void initWebInstructions(final Activity activity, WebView webView) {
        Tools.initWebView(webView, true);
        webView.getSettings().setUseWideViewPort(true);
        // Returning true stops the WebView from navigating itself, so tapped links only reach
        // Tools.openURLArtitle.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Tools.openURLArtitle(activity, url, false);
                return true;
            }
        });
    }

}
