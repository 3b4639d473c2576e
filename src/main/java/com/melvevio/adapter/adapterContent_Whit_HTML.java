/*
 * Renders the numbered steps of an article or recipe as RecyclerView rows, each row built from a
 * JSONObject with the keys "orden", "descripcion", "imagen" and "secreto". The withPhoto flag on
 * each item selects one of two layouts. Binding sets the step number, merges the description into
 * an HTML template read from the assets into a WebView, and shows an image only when its URL looks
 * complete. The template is kept in the shared mText field and reloaded on every bind before its
 * placeholder is replaced.
 */
package com.melvevio.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melvevio.framework.Api;
import com.melvevio.framework.HtmlTools;
import com.melvevio.framework.Tools;
import com.melvevio.view.PagerSingleITem;
import com.renvovel.R;

import java.util.List;

import org.json.JSONObject;

public class adapterContent_Whit_HTML extends RecyclerView.Adapter<adapterContent_Whit_HTML.VH> {
    public BaseAdapter.OnItemClickListener listener;
    public List<itemContent> mItems;
    Context context;
    Activity activity;
    /**
     * View type ids returned by getItemViewType; any item not marked withPhoto uses
     * VIEW_TYPE_NO_PHOTO.
     */
    public static final int VIEW_TYPE_WITH_PHOTO = 0;
    public static final int VIEW_TYPE_NO_PHOTO = 2;

    public String mText = "";
    public static class itemContent {
        JSONObject item;
        public boolean withPhoto, noPhoto;
        public JSONObject getItem() {
            return item;
        }
        public void setItem(JSONObject item) {
            this.item = item;
        }
        public itemContent(JSONObject item){
            this.item=item;
        }

        /**
         * Returns this, so a flag can be set in the same expression that creates the item.
         */
        public itemContent withPhoto(){
            this.withPhoto = true;
            return this;
        }

        public itemContent noPhoto(){
            this.noPhoto = true;
            return this;
        }

    }


    public adapterContent_Whit_HTML(List<itemContent> mItems, Context context, Activity activity) {
        this.mItems = mItems;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).withPhoto ? VIEW_TYPE_WITH_PHOTO : VIEW_TYPE_NO_PHOTO;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == VIEW_TYPE_NO_PHOTO) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_step_step_no_photo, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.crafo_normal_item_on_kiwi, parent, false);
        }
        return new VH(v);
    }



    @Override
    public void onBindViewHolder(final VH vh, int position) {
        itemContent ic = mItems.get(position);
        try {
            Log.e("contenidooo", ic.getItem().toString());
        // The image URL starts with the banner prefix and ends with "imagen"; a missing key
        // throws, which skips everything after it, the WebView included.
        String imageUrl = PagerSingleITem.getBannerArtitlePrefix(context) + ic.getItem().getString("imagen");
            String secreto = Api.getImageURL(imageUrl, "ss_secreto", ic.getItem().getString("secreto"), false);
            // An empty "orden" shows the literal text "null" as the step number.
            vh.step.setText(ic.getItem().getString("orden").isEmpty()?"null":ic.getItem().getString("orden"));
            String textoApi = HtmlTools.remplaceTextSimbols(ic.getItem().getString("descripcion"));
            initWebInstructions(activity,vh.webView);
            // The template must be read again for each bind, because Loadurl writes into mText;
            // once the "<ApiText/>" placeholder has been replaced, later rows would otherwise get
            // the first row's text.
            mText = Tools.loadTextFromAssetFile(activity, "public_html/baseartitle.html");
            Loadurl(textoApi,vh.webView);
            // The image is shown only when the built URL does not contain "null"; otherwise it is
            // hidden, so recycled rows lose their old picture.
            if (!secreto.contains("null")) {
                vh.image.setVisibility(View.VISIBLE);
                Glide.with(context).load(secreto).into(vh.image);
            } else
                vh.image.setVisibility(View.GONE);
        }catch (Exception e){
            Log.e("exepcionAdapter",e.toString());
        }
    }
    private void Loadurl(String apiText,WebView mWebView) {
        mText = mText.replace("<ApiText/>", apiText);
        // The assets base URL lets relative references inside the template resolve to files under
        // the app's assets.
        mWebView.loadDataWithBaseURL("file:///android_asset/", mText, "text/html", "utf-8", null);
        mWebView.setVisibility(View.VISIBLE);
    }
    public void setOnITemListener(final BaseAdapter.OnItemClickListener mItemClickListener) {
        this.listener = mItemClickListener;
    }
    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * These initializers run after super(itemView) in the constructor has set itemView, so the
         * lookups find the inflated views.
         */
        ImageView image = itemView.findViewById(R.id.previewstep);
        TextView step = itemView.findViewById(R.id.numberSteep);
        WebView webView = itemView.findViewById(R.id.webviewnophoto);
        public VH(final View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public int getScreenWidth() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }
    public void changeItem(int position) {
        notifyItemChanged(position);

    }
    /**
     * Overriding shouldOverrideUrlLoading and returning true keeps link taps out of the WebView
     * and sends each URL to Tools.openURLArtitle. The safe-browsing call exists only from API 26,
     * hence the version check.
     */
    public static void initWebInstructions(final Activity activity, WebView webview){
        Tools.initWebView(webview, true);
        webview.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webview.getSettings().setSafeBrowsingEnabled(false);
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Tools.openURLArtitle(activity, url, false);
                return true;
            }
        });
    }
}
