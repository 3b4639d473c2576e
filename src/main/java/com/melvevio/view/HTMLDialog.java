/*
 * Shows a dialog that fetches HTML from the URL in its arguments and renders it inside a local
 * page template. open builds the arguments and shows the fragment. onCreateDialog inflates the
 * layout and calls onViewCreated itself, which starts a Volley request. That request's response or
 * error text goes to load, which swaps the progress view for the WebView. Links tapped in the page
 * go to Tools.openURL rather than loading in place.
 */
package com.melvevio.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melvevio.base.BaseDialogFragment;
import com.melvevio.framework.Tools;
import com.renvovel.MelveVio;
import com.renvovel.R;

public class HTMLDialog extends BaseDialogFragment {

    String mText;
    WebView mWebView;

    private static final String KIWI_TAG = HTMLDialog.class.getSimpleName();

    LinearLayout progressContainer;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final View view = getActivity().getLayoutInflater().inflate(
                R.layout.instructions, null, false);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        Log.e("instantiated in ", KIWI_TAG);

        if (getArguments().containsKey("Title")) {
            builder.setTitle(getArguments().getString("Title"));
        }

        builder.setNegativeButton(getString(R.string.action_close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).setPositiveButton(getString(R.string.action_accept), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        builder.setView(view);

        // The view handed to the builder does not go through the fragment's own view callbacks, so
        // setup is run directly here before the dialog is built.
        onViewCreated(view, savedInstanceState);

        return builder.create();

    }

    public static void initWebInstructions(final Activity activity, WebView mWebView) {
        Tools.initWebView(mWebView, false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Tools.openURL(activity, url, false);
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any fetch still pending under this tag once the dialog is destroyed.
        MelveVio.getInstance().cancelPendingRequests(
                MelveVio.Requests.STRING_DATA_REQUEST);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {


        progressContainer = view.findViewById(R.id.progressContainer);
        mWebView = view.findViewById(R.id.webView1);
        initWebInstructions(getActivity(), mWebView);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        progressContainer.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);


        // The template holds an "<ApiText>" placeholder that load fills in with the fetched text.
        mText = Tools.loadTextFromAssetFile(getActivity(), "public_html/base.html");
        StringRequest request = new StringRequest(getArguments().getString("url"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                load(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                load("<h2 class='error'>" + getString(R.string.title_error_general) + "</h2>");
            }
        });



        // Cancelling earlier requests with the same tag first means only the newest fetch can
        // reach load.
        MelveVio.getInstance().cancelPendingRequests(
                MelveVio.Requests.STRING_DATA_REQUEST);
        MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.STRING_DATA_REQUEST);

    }



    public void load(String response) {

        // After this replacement the placeholder no longer appears in mText.
        mText = mText.replace("<ApiText>", response);

        // The asset base URL lets relative paths in the template resolve against the app's assets
        // folder.
        mWebView.loadDataWithBaseURL("file:///android_asset/", mText, "text/html", "utf-8", null);

        progressContainer.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);

    }

    public static HTMLDialog open( final FragmentManager fragmentManager, final String url, final String title) {
        final Bundle bundle = new Bundle();
        bundle.putString("url", url);

        // A null or empty title is left out, so onCreateDialog sets no title.
        if(!TextUtils.isEmpty(title)) {
            bundle.putString("Title", title);
        }

        final HTMLDialog dialog = new HTMLDialog();

        dialog.setArguments(bundle);
        // Kept across configuration changes; the URL and title live in the arguments.
        dialog.setRetainInstance(true);
        dialog.setStyle(STYLE_NO_FRAME, R.style.Melvevio_Dialog);
        dialog.show(fragmentManager, "fragment_HTMLDialog");

        return dialog;
    }

}
