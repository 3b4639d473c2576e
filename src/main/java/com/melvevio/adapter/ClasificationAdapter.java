/*
 * Builds the row list of a grid recycler adapter from server JSON for recipes, classifications,
 * tips, articles and banners, then turns each row into a view holder. One of three constructors
 * picks the parse: parseClasificationCookBooks for a JSON array, parseClasification for an object
 * with a "payload" array, or no parse at all, only storing header data. Parsing appends LineItem
 * rows to the inherited mItems, and the flag set on each row decides its view type.
 * onCreateViewHolder inflates one layout per type, and onBindViewHolder copies the row's JSON into
 * that holder. Several fields are static, so the title, key, color, description and header arrays
 * set by one instance are what every instance binds.
 */
package com.melvevio.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.melvevio.base.BaseActivity;
import com.melvevio.composite.Login;
import com.melvevio.framework.Api;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.view.ClasificationFragment;
import com.renvovel.MelveVio;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.databinding.ItemRecipeProBinding;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClasificationAdapter extends RecyclerGridAdapter {

    /**
     * Static, like the fields below it. The last constructor to assign it wins for every adapter
     * instance, and the type-8 and type-5 header rows read it at bind time.
     */
    public static String Titles = "";
    /**
     * Key handed to the ordering, top and classification header holders. Only the third
     * constructor assigns it.
     */
    public static String mKey = "";
    /**
     * Color handed to the ordering rows (type 6). The second constructor assigns it after parsing,
     * which works because parsing never reads it.
     */
    public static String optionColor = "";
    /**
     * Text from the classification object's "description", passed to the type-5 classification
     * header when it binds.
     */
    public static String description;
    /**
     * Header data from the "top" object's "payload", used by the type-8 top row.
     * parseClasification also reads this static array, not its own local one, when it checks for
     * "compilacionreceta".
     */
    public static JSONArray array;
    /**
     * The "classifications" array of the classification object, bound into the type-5 header row.
     */
    public static JSONArray classification;
    /**
     * True when the second constructor runs with adapterMode 18. While true, parseClasification
     * leaves out the classification and top header rows.
     */
    private static boolean mainTip;
    /**
     * Carries a "name/chef" pair between bind calls. It keeps whatever value the most recent bind
     * produced, so rows of types 1 and 19 get the value left by an earlier binding.
     */
    String chefNumbers = "";

    String typeditem = "";
    public RecyclerGridAdapter.LineItem collectionDetailHeader = null;
    /**
     * Payload entries grouped by the parent entry's "t" value. The map is created lazily in
     * parseClasification and stays null when no entry has a non-empty "payload".
     */
    HashMap<String, JSONArray> tmpItems = null;
    /**
     * itemCount counts the content rows parseClasification added, and it spaces the ad rows. The
     * cookbook and header-only constructors leave it at 0.
     */
    private int adapterMode, itemCount;

    /**
     * Array-based constructor: the superclass is set up first, so mContext and mItems exist before
     * parseClasificationCookBooks fills the rows.
     */
    public ClasificationAdapter(Activity context, JSONArray data, int mode,
                                String title, int adapterMode, boolean isPurchased) {

        super(context, mode, isPurchased);
        this.adapterMode = adapterMode;
        parseClasificationCookBooks(data, title);
    }

    /**
     * Object-based constructor. mainTip must be set before parseClasification runs, because the
     * parse reads it to decide whether header rows are added.
     */
    public ClasificationAdapter(Activity context, JSONObject array , int mode,
                                int adapterMode, boolean isPurchased, String optionColor) {

        super(context, mode, isPurchased);
        this.adapterMode = adapterMode;
        // For example, adapterMode 18 makes mainTip true, and an empty payload then adds no
        // placeholder header rows at all.
        mainTip = adapterMode == 18;
        parseClasification(array);
        this.optionColor = optionColor;
    }

    /**
     * Header-only constructor. It parses no rows, so mItems stays as the superclass leaves it. It
     * only stores the static header data. getJSONArray and getString throw JSONException when
     * "payload", "description" or "classifications" is missing.
     */
    public ClasificationAdapter(Activity context, JSONObject top, JSONObject classification, int mode,
                                int adapterMode, boolean isPurchased, String classificationTile, String key) throws JSONException {

        super(context, mode, isPurchased);
        this.adapterMode = adapterMode;
        // With a null top, the static array keeps whatever an earlier instance stored.
        if (top != null) {
            this.array = top.getJSONArray("payload");
        }
        if (classification != null) {
            this.description = classification.getString("description");
            this.classification = classification.getJSONArray("classifications");
            this.mKey = key;
        } else {
            this.mKey = key;
        }
        // Assigned whether or not top and classification are null.
        this.Titles = classificationTile;
    }

    /**
     * Fills mItems from a flat JSON array. In mode 4 it first fires a network request; in mode 9
     * it first prepends any pending static left items. It then maps each entry to zero, one or two
     * rows, depending on "t", the "placeholder" key, isPurchased and adapterMode. An error inside
     * one entry is logged and the loop moves on; an error outside the loop ends the parse.
     */
    public void parseClasificationCookBooks(JSONArray array, String title) {
        try {
            // The fragment currently shown under MAIN_CONTENT_ID. It is looked up once here and
            // reused both by the network callback and by the premium-slot logic.
            Fragment active = ((FragmentActivity) mContext).getSupportFragmentManager().findFragmentByTag(MainActivity.MAIN_CONTENT_ID);
            // Any earlier request with the same tag is cancelled before a new one is queued, so
            // only the latest response reaches the fragment.
            if (adapterMode == 4) {
                MelveVio.getInstance().cancelPendingRequests(MelveVio.Requests.CLASIFICATION_EXTRA_DATA_REQUEST);
                String urlForCookBooks = Api.url("colecciones", Login.getToken(mContext),
                        Api.getResource(adapterMode == 3 ? "favoritos" : "recetas", "json"),
                        JSONManager.HTTPMethod.Get, -1);
                // When offline, the adapter is still refreshed, so rows added later in this method
                // become visible.
                if (InternetConnection.isOnline(mContext)) {
                    JsonArrayRequest clasificationRequest = new JsonArrayRequest(urlForCookBooks, new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                // Only the first element of the response is used. An empty
                                // response throws here, and the exception is printed and ignored.
                                final JSONObject obj = response.getJSONObject(0);
                                notifyDataSetChanged();

                                try {
                                    // The "clave" of that first element is handed to the fragment.
                                    // It is skipped silently when the shown fragment is another
                                    // type or the key is missing.
                                    if (active != null && active instanceof ClasificationFragment) {
                                        ((ClasificationFragment) active).setClave(obj.getString("clave"));
                                    }
                                } catch (Exception e) {
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, null);
                    // The request is queued under the same tag that was cancelled above. Its error
                    // listener is null, so failed requests produce no callback.
                    MelveVio.getInstance().addToRequestQueue(clasificationRequest, MelveVio.Requests.CLASIFICATION_EXTRA_DATA_REQUEST);
                } else {
                    notifyDataSetChanged();
                }
            }

            // Mode 9 puts the shared left items ahead of the array's own rows.
            if (adapterMode == 9 && MelveVio.LeftItems != null) {
                JSONArray server = null;

                try {
                    server = MelveVio.LeftItems;
                } catch (Exception e) {

                }
                if (server != null) {
                    for (int i = 0; i < server.length(); i++) {
                        mItems.add(new RecyclerGridAdapter.LineItem(
                                server.getJSONObject(i),
                                false, 0, 0));
                    }

                    // The static is cleared after use, so the left items are consumed once, by the
                    // first mode-9 adapter that reads them.
                    MelveVio.LeftItems = null;
                }

            }
            // Each entry is handled in two guarded stages, the premium slot first and then the
            // normal rows. An exception in the first stage skips the entry.
            for (int i = 0; i < array.length(); i++) {


                try {

                    // Premium slots (adpremium equal to 1) exist only in mode 1. Such an entry
                    // never becomes a row itself; at most a purchase banner takes its place.
                    if (!array.isNull(i) && JSONManager.hasValueInObject(array.getJSONObject(i), "adpremium", 1) && adapterMode == 1) {

                        try {
                            if (active != null && active instanceof ClasificationFragment) {
                                ClasificationFragment fragment = (ClasificationFragment) active;
                                if (fragment.getPurchasesCache() != null && fragment.getPurchasesCache().length() > 0) {
                                    JSONObject banner = null;
                                    // When the entry names an "adclave", the banner is the cached
                                    // purchase with that "clave"; otherwise the lookup is skipped.
                                    if (!array.getJSONObject(i).isNull("adclave")) {
                                        banner = findPurchaseItemById(fragment, array.getJSONObject(i).getInt("adclave"));
                                    }

                                    if (banner != null) {
                                        mItems.add(new RecyclerGridAdapter.LineItem(
                                                banner, false, 0, 0)
                                                .isBanner());

                                    } else {
                                        // With no match, a random cached purchase is shown. For
                                        // example, a cache of 3 gives an index of 0, 1 or 2. An
                                        // empty cache or no fragment adds no banner.
                                        JSONObject itemToAdd = fragment.getPurchasesCache().getJSONObject(new Random().nextInt(fragment.getPurchasesCache().length()));
                                        if (itemToAdd != null) {
                                            mItems.add(new RecyclerGridAdapter.LineItem(
                                                    itemToAdd, false, 0, 0)
                                                    .isBanner());
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        // The premium slot replaces the item itself
                        continue;
                    }
                } catch (Exception e) {
                    // Logged, and the entry is skipped, because the second stage would read the
                    // same failing entry.
                    Log.e("compilationn", "exeption: "  + e.toString());
                    continue;
                }
                try {
                    // First row: entries with a "placeholder" key, and every entry in mode 5, get
                    // no row in this block.
                    if (!array.getJSONObject(i).has("placeholder") && adapterMode != 5) {
                        // Purchased lists show every entry as a pro recipe, whatever its "t".
                        if (isPurchased) {
                            mItems.add(new RecyclerGridAdapter.LineItem(
                                    array.getJSONObject(i),
                                    false, 0, 0)
                                    .isRecipePro());
                        } else {
                            // "compilacionreceta" entries get the compilation row with the second
                            // argument true; every other entry becomes a plain recipe row.
                            if (array.getJSONObject(i).has("t") && array.getJSONObject(i).getString("t").equals("compilacionreceta")) {
                                mItems.add(new RecyclerGridAdapter.LineItem(
                                        array.getJSONObject(i),
                                        true, 0, 0)
                                        .isCompilationRecipe());
                            } else {
                                mItems.add(new RecyclerGridAdapter.LineItem(
                                        array.getJSONObject(i),
                                        false, 0, 0)
                                        .isReceta());

                            }
                        }
                    }

                    // Second row, chosen by "t" and independent of the block above. In modes other
                    // than 2, 3 and 5, when not purchased, a "receta" entry without "placeholder"
                    // gets both a recipe row and a search-recipe row.
                    if (array.getJSONObject(i).has("t") && array.getJSONObject(i).getString("t").equals("receta")
                            && adapterMode != 3 && !isPurchased && adapterMode != 2) {
                        mItems.add(new RecyclerGridAdapter.LineItem(
                                array.getJSONObject(i),
                                false, 0, 0)
                                .isSearchReceta());


                    } else if (array.getJSONObject(i).has("t") && array.getJSONObject(i).getString("t").equals("clasificacionreceta")) {
                        // Classification entries get an unflagged row with the second argument
                        // true, which the view-type logic then maps.
                        mItems.add(new RecyclerGridAdapter.LineItem(
                                array.getJSONObject(i),
                                true, 0, 0));

                    } else if (array.getJSONObject(i).has("t") && array.getJSONObject(i).getString("t").equals("compilacionreceta")) {
                        Log.e("compilation", "on ADD compilation");
                        // This adds a compilation row even when the first block already added one
                        // for the same entry.
                        mItems.add(new RecyclerGridAdapter.LineItem(
                                array.getJSONObject(i),
                                true, 0, 0)
                                .isCompilationRecipe());

                    } else if (array.getJSONObject(i).has("t") && array.getJSONObject(i).getString("t").equals("tip")) {
                        // Tips and articles, the next branch, get rows only through this chain.
                        // Entries whose "t" matches none of these strings add nothing here.
                        mItems.add(new RecyclerGridAdapter.LineItem(
                                array.getJSONObject(i),
                                true, 0, 0)
                                .isTip());

                    } else if (array.getJSONObject(i).has("t") && array.getJSONObject(i).getString("t").equals("articulo")) {
                        mItems.add(new RecyclerGridAdapter.LineItem(
                                array.getJSONObject(i),
                                true, 0, 0)
                                .isArticle());
                    }

                } catch (Exception e) {
                    // A failure here leaves any rows already added for this entry in place.
                    Log.e("compilationn", "exeption: "  + e.toString());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Linear scan of the fragment's purchase cache for the first entry whose "clave" equals
     * idToFind. Entries without a readable "clave" are skipped. Returns null when nothing matches,
     * which sends the caller to a random pick.
     */
    public JSONObject findPurchaseItemById(ClasificationFragment fragment, int idToFind) {
        JSONArray purchases = fragment.getPurchasesCache();
        for (int i = 0; i < purchases.length(); i++) {
            try {
                if (purchases.getJSONObject(i).getInt("clave") == idToFind) {
                    return purchases.getJSONObject(i);
                }

            } catch (JSONException e) {
            }
        }
        return null;
    }

    /**     * @return The number of cookbooks this Clasification Adapter has.     */
    public int getCookBooks() {
        // Counts line items whose isReceta flag is set, so header, banner and ad rows are left
        // out.
        int cookbookCount = 0;
        for (RecyclerGridAdapter.LineItem item : mItems) {
            if (item.isReceta) {
                cookbookCount++;
            }
        }
        return cookbookCount;
    }
    /**
     * Returns the grouped payload map, or null when parseClasification never found a nested
     * payload.
     */
    public HashMap<String, JSONArray> getTmpItems(){
        return tmpItems;
    }
    /**
     * Maps each integer view type to a layout and holder class. Types 9 and 20 share the
     * recipe_search layout but use different holders. Type 4 and any unknown type both get the
     * premium template with a banner holder. Type 19 goes through view binding instead of a plain
     * inflate.
     */
    @Override
    public RecyclerGridAdapter.GridItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item, parent, false);
            return new RecyclerGridAdapter.ClasificationViewHolder(v, adapterMode);
        } else if (viewType == 0) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_line_item, parent, false);
            return new RecyclerGridAdapter.ClasificationViewHolder(v, adapterMode);

        } else if (viewType == 3) {
            // A random whole number from 1 to 20, since the product is below 21 before the cast
            // truncates it.
            int lastItem = (int) (Math.random() * 20 + 1);
            View v;
            // The medium-rectangle layout appears only when itemCount equals that number plus one,
            // a value from 2 to 21. With itemCount 0 or 1 the regular banner layout is always
            // used.
            if (itemCount == (lastItem + 1)) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_medium_rectangle, parent, false);
            } else {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_adds, parent, false);
            }

            return new RecyclerGridAdapter.BannerAdViewHolder(v);

        } else if (viewType == 4) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_premium, parent, false);
            return new RecyclerGridAdapter.BannerViewHoler(v);

        } else if (viewType == 7) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.label_title_text, parent, false);
            return new RecyclerGridAdapter.SimpleTitleViewHolder(v);

        } else if (viewType == 6) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_ordering, parent, false);
            return new RecyclerGridAdapter.RecipeOrderingHolder(v);

        } else if (viewType == 8) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.clasification_top, parent, false);
            return new RecyclerGridAdapter.Classification(v);

        } else if (viewType == 5) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_clasification, parent, false);
            return new RecyclerGridAdapter.RecipeClasificationHolder(v);

        }else if (viewType == 20) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_search, parent, false);
            return new RecyclerGridAdapter.CompilationRecipe(v);

        }  else if (viewType == 9) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_search, parent, false);
            return new RecyclerGridAdapter.ClasificationViewHolder(v, adapterMode);

        } else if (viewType == 16) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item, parent, false);
            return new RecyclerGridAdapter.itemsSearch(v);

        } else if (viewType == 17) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tip_item, parent, false);
            return new RecyclerGridAdapter.itemTip(v);

        }else if (viewType == 18) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.contest_huawei, parent, false);
            return new RecyclerGridAdapter.ConsentHuawei(v);

        } else if (viewType == 19) {
            // The binding object is built from the inflated view and passed whole to the holder.
            ItemRecipeProBinding binding = ItemRecipeProBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipe_pro, parent, false));
            return new RecyclerGridAdapter.RecipePro(binding);

        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_premium, parent, false);
            return new RecyclerGridAdapter.BannerViewHoler(v);

        }
    }

    /**
     * Builds rows from an object whose "payload" array lists classification children. The first
     * entry decides which header rows come first. Entries without "n" become classification rows
     * only when their "recetas" array is non-empty. Other entries become typed rows, with ad rows
     * placed between them for non-pro users, and their nested "payload" entries are gathered into
     * tmpItems by "t".
     */
    public void parseClasification(JSONObject clasification) {
        // item alternates with each entry: it starts at -1, so the headers added at index 0 get
        // -1, and then entries get 0, 1, 0, 1 and so on.
        int item = -1;
        itemCount = 0;

        try {
            Log.e("object",clasification.toString());
            // A missing "payload" throws at once, which is logged, and no rows are added.
            JSONArray array = clasification.getJSONArray("payload");

            if(array.length() == 0 && array.equals("clasificaciones")){
                array = clasification.getJSONArray("clasificaciones");
            }
            // An empty payload still shows the classification and top header rows with an empty
            // object, unless the mode is 16 or mainTip is set.
            if (array.length() == 0) {
                JSONObject emptyObject;
                if (adapterMode != 16) {
                    if (!mainTip) {
                        emptyObject = new JSONObject();
                        mItems.add(new RecyclerGridAdapter.LineItem(
                                emptyObject,
                                false, -1, 0)
                                .isRecipeClasification());
                        mItems.add(new RecyclerGridAdapter.LineItem(
                                emptyObject,
                                false, -1, 0)
                                .isClasificationTop());
                    }
                }
            }

            for (int i = 0; i < array.length(); i++) {
                // When the first entry is not a contest recipe ("creceta"), headers are added in
                // this order: classification, top (both left out in mode 16 or when mainTip is
                // set), a single title, and three ordering rows labeled newest, most commented and
                // most recommended.
                if (i == 0 && !array.getJSONObject(i).getString("t").equals("creceta")) {
                    JSONObject header = new JSONObject();
                    header.put("named", mContext.getString(R.string.filter_newest));
                    JSONObject headerMoreViewed = new JSONObject();
                    headerMoreViewed.put("named", mContext.getString(R.string.filter_most_commented));
                    JSONObject headerRecomended = new JSONObject();
                    headerRecomended.put("named", mContext.getString(R.string.filter_most_recommended));

                    if (adapterMode != 16) {
                        if (!mainTip) {
                            mItems.add(new RecyclerGridAdapter.LineItem(
                                    header,
                                    false, item, 0)
                                    .isRecipeClasification());
                            mItems.add(new RecyclerGridAdapter.LineItem(
                                    header,
                                    false, item, 0)
                                    .isClasificationTop());
                        }
                    }
                    // The single header and the ordering rows are added in every mode, including
                    // 16 and mainTip.
                    mItems.add(new RecyclerGridAdapter.LineItem(
                            header,
                            false, item, 0)
                            .isSingleHeader());
                    mItems.add(new RecyclerGridAdapter.LineItem(
                            header,
                            false, item, 0)
                            .isRecipeOrdering());
                    mItems.add(new RecyclerGridAdapter.LineItem(
                            headerMoreViewed,
                            false, item, 0)
                            .isRecipeOrdering());
                    mItems.add(new RecyclerGridAdapter.LineItem(
                            headerRecomended,
                            false, item, 0)
                            .isRecipeOrdering());

                }
                // When the list opens with a "creceta" entry, one contest row takes the place of
                // the usual headers, except in mode 16.
                if (i == 0 && adapterMode != 16 && array.getJSONObject(i).getString("t").equals("creceta")) {
                    JSONObject emptyObject = new JSONObject();
                    emptyObject.put("named", "empty");
                    mItems.add(new RecyclerGridAdapter.LineItem(
                            emptyObject,
                            false, item, 0)
                            .isContest());
                }
                // Null when the entry has no nested "payload". The grouping loop below then fails
                // on header.length(), and the exception is printed.
                JSONArray header = null;
                try {
                    header = array.getJSONObject(i).getJSONArray("payload");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Advanced before the entry is examined, so entries skipped by continue still
                    // flip the alternation.
                    item = (item + 1) % 2;
                    // Entries without a name ("n") never count toward itemCount and never trigger
                    // ads. continue also skips the payload grouping for them.
                    if (!array.getJSONObject(i).has("n")) {

                        // getJSONArray throws when "recetas" is missing, and the outer catch then
                        // swallows it.
                        if (array.getJSONObject(i).getJSONArray("recetas").length() > 0) {
                            try {
                                if (array.getJSONObject(i).getJSONArray("t") != null) {
                                }
                                mItems.add(new RecyclerGridAdapter.LineItem(
                                        array.getJSONObject(i),
                                        true, item, 0));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        continue;
                    }
                    try {
                        // Ads appear only for non-pro clients, never just before a "creceta"
                        // entry, and only once at least one row has been counted.
                        if (!BaseActivity.clientPro(mContext) && !array.getJSONObject(i).getString("t").equals("creceta")) {
                            if (BaseActivity.isTablet(mContext)) {
                                // Tablets place one ad row per 12 counted rows and phones one per
                                // 6. For example, on a phone an ad is added when itemCount is 6,
                                // before the seventh counted row, and again at 12.
                                if (itemCount % 12 == 0 && itemCount != 0) {
                                    JSONObject adddItem = new JSONObject();
                                    adddItem.put("is ad", "ad");
                                    mItems.add(new RecyclerGridAdapter.LineItem(
                                            adddItem,
                                            false, 0, 0)
                                            .isAdd());
                                }
                            } else if (itemCount % 6 == 0 && itemCount != 0) {
                                // The ad object only carries a marker key; the row type comes from
                                // isAdd().
                                JSONObject adddItem = new JSONObject();
                                adddItem.put("is ad", "ad");
                                mItems.add(new RecyclerGridAdapter.LineItem(
                                        adddItem,
                                        false, 0, 0)
                                        .isAdd());
                            }
                        }
                        // Only the four "t" values checked here raise itemCount. A tip is flagged
                        // as a recipe row, as is "creceta".
                        if (array.getJSONObject(i).getString("t").equals("clasificacionreceta")) {
                            mItems.add(new RecyclerGridAdapter.LineItem(
                                    array.getJSONObject(i),
                                    true, item, 0));
                            itemCount++;
                        } else if (array.getJSONObject(i).getString("t").equals("receta") || array.getJSONObject(i).getString("t").equals("creceta")) {
                            mItems.add(new RecyclerGridAdapter.LineItem(
                                    array.getJSONObject(i),
                                    false, item, 0)
                                    .isReceta());
                            itemCount++;
                        } else if (array.getJSONObject(i).getString("t").equals("tip")) {
                            mItems.add(new RecyclerGridAdapter.LineItem(
                                    array.getJSONObject(i),
                                    false, item, 0)
                                    .isReceta());
                            itemCount++;
                        } else if (ClasificationAdapter.array.getJSONObject(i).has("t") && ClasificationAdapter.array.getJSONObject(i).getString("t").equals("compilacionreceta")) {
                            mItems.add(new RecyclerGridAdapter.LineItem(
                                    ClasificationAdapter.array.getJSONObject(i),
                                    true, item, 0)
                                    .isCompilationRecipe());
                            itemCount++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Gathers nested payload items under the parent's "t" key. JSONObject.put
                    // returns the same object, so the marker "subSubClasificaciones" is written
                    // into the source JSON as well as into the grouped array.
                    try {
                        for (int y = 0; y < header.length(); y++) {
                            if(tmpItems == null){
                                tmpItems = new HashMap<>();
                            }
                            if (!tmpItems.containsKey(array.getJSONObject(i).getString("t"))) {
                                tmpItems.put(array.getJSONObject(i).getString("t"), new JSONArray());
                            }
                            JSONArray tmp = tmpItems.get(array.getJSONObject(i).getString("t"));

                            if(tmp != null){
                                tmp.put(array.getJSONObject(y).put("subSubClasificaciones", "1"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            Log.e("queEsta", e.toString());
        }
    }

    /**
     * Binds the row at this position according to the holder's view type, reading the JSON keys
     * that type expects. Most branches try more than one key layout, each in its own try, so a
     * missing key skips that attempt and not the whole bind. A later attempt that succeeds
     * overwrites an earlier one. The long-click listener and layout params are set even when
     * binding throws.
     */
    @Override
    public void onBindViewHolder(final RecyclerGridAdapter.GridItemViewHolder holder, int position) {
        Log.e("compilation", "__holder" + holder.getItemViewType());


        RecyclerGridAdapter.LineItem item = mItems.get(position);
        // Defaults to "-1" when the row has no "s" value; every bind that takes it receives this
        // string.
        String parsingString = "-1";
        try {

            if (item.getItem().has("s")) {
                parsingString = item.getItem().getString("s");
            }
        } catch (Exception e) {
        }

        View v = holder.itemView;

        try {
            // Type-1 rows bind only when "t" is "clasificacionreceta"; other values leave the
            // holder as it was.
            if (holder.getItemViewType() == 1) {
                RecyclerGridAdapter.ClasificationViewHolder clasificationHolder = (RecyclerGridAdapter.ClasificationViewHolder) holder;
                typeditem = item.getItem().getString("t");
                if (typeditem.equals("clasificacionreceta")) {
                    try {
                        // Four image names and their keys, joined by the "sp4c3" separator
                        String images = item.getItem().getString("i1") + "sp4c3" + item.getItem().getString("i2")
                                + "sp4c3" + item.getItem().getString("i3") + "sp4c3" + item.getItem().getString("i4");
                        String imageKeys = item.getItem().getString("ci1") + "sp4c3" + item.getItem().getString("ci2")
                                + "sp4c3" + item.getItem().getString("ci3") + "sp4c3" + item.getItem().getString("ci4");
                        // The classification bind passes -1.0 as the rating and false for video,
                        // and uses "d" as the second line.
                        clasificationHolder.bindItem(item.getItem().getString("n"), item.getItem().getString("d"),
                                Api.getImageURL(getClasificationThumbPrefix(mContext) + images, "recetaimagen", imageKeys, false),
                                -1.0, false, chefNumbers, item.getItem().getString("t"), item.getItem().getString("pa"), parsingString);
                    } catch (Exception e) {
                    }
                }
            }
            else if (holder.getItemViewType() == 3) {
                // Ad rows need no data; the cast only checks the holder type.
                RecyclerGridAdapter.BannerAdViewHolder addHolder = (RecyclerGridAdapter.BannerAdViewHolder) holder;
            } else if (holder.getItemViewType() == 16) {
                RecyclerGridAdapter.itemsSearch searchHolder = (RecyclerGridAdapter.itemsSearch) holder;
                try {
                    // Article rows read image, name, "ms", "cln" and "pa"; a missing key prints
                    // the error and leaves the holder unbound.
                    searchHolder.BindSearch(item.getItem().getString("ip"), item.getItem().getString("n"), item.getItem().getString("ms"), item.getItem().getString("cln"), item.getItem().getString("pa"), parsingString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (holder.getItemViewType() == 17) {
                RecyclerGridAdapter.itemTip searchHolder = (RecyclerGridAdapter.itemTip) holder;
                // Tip rows are tried first with the long keys ("imagen", "nombre", "c") and then
                // with the short search keys ("i", "n", "k"). If both succeed, the search layout
                // is what remains.
                try {
                    searchHolder.BindSearch(Api.getImageURL(getClasificationThumbPrefix(mContext) + item.getItem().getString("imagen"), "ss_secreto", item.getItem().getString("c"), false),
                            item.getItem().getString("nombre"), item.getItem().getString("m"), item.getItem().getString("cn"), item.getItem().getString("pa"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The third field is prefixed with "isTipSearch/" and the fourth with "Tip de: ".
                try {
                    searchHolder.BindSearch(Api.getImageURL(getClasificationThumbPrefix(mContext) + item.getItem().getString("i"), "ss_secreto", item.getItem().getString("k"), false),
                            item.getItem().getString("n"), "isTipSearch/" + item.getItem().getString("vr"), "Tip de: " + item.getItem().getString("cn"), item.getItem().getString("pa"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (holder.getItemViewType() == 20) {
                Log.e("compilation", "on bin");
                RecyclerGridAdapter.CompilationRecipe compilationRecipe =
                        (RecyclerGridAdapter.CompilationRecipe) holder;
                // Compilation rows pass the whole JSON object to the holder.
                compilationRecipe.bin(item.getItem());
            } else if (holder.getItemViewType() == 0
                    || holder.getItemViewType() == 9) {
                // Types 0 and 9 go through up to three bind attempts, covering the search schema,
                // the cookbook or classification schema and the recipe-listing schema. The last
                // one that succeeds decides what is shown.
                String cookBookPrice = "";
                Boolean isVideo = false;
                RecyclerGridAdapter.ClasificationViewHolder imageHolder = (RecyclerGridAdapter.ClasificationViewHolder) holder;
                try {
                    Boolean haveVideo;
                    // Any non-empty "v" counts as having video; a missing "v" throws and skips
                    // this whole first attempt.
                    if (!item.getItem().getString("v").equals("")) {
                        haveVideo = true;
                    } else {
                        haveVideo = false;
                    }
                    if (item.getItem().getString("pa") != null) {
                        cookBookPrice = item.getItem().getString("pa");
                    }

                    try {
                        // The name/chef pair is stored in the shared field before binding, so it
                        // stays set for later rows.
                        chefNumbers = item.getItem().getString("n") + "/" + item.getItem().getString("cn");
                        String recipeImage;
                        // Modes 17, 18 and 19 load images as "ss_secreto" and always add the
                        // prefix. Other modes use "recetaimagen" and pass an empty name, without
                        // the prefix, when "i" is empty.
                        if (adapterMode != 17 && adapterMode != 18 && adapterMode != 19) {
                            recipeImage = Api.getImageURL(item.getItem().getString("i").isEmpty() ? ""
                                    : getClasificationThumbPrefix(mContext) + item.getItem().getString("i"), "recetaimagen", item.getItem().getString("k"), false);
                        } else {
                            recipeImage = Api.getImageURL(getClasificationThumbPrefix(mContext) + item.getItem().getString("i"), "ss_secreto", item.getItem().getString("k"), false);
                        }
                        imageHolder.bindItem(item.getItem().getString("n"), item.getItem().getString("cn"), recipeImage,
                                item.getItem().getDouble("vr"), haveVideo, chefNumbers, item.getItem().getString("t"), cookBookPrice, parsingString);
                    } catch (Exception e) {

                    }
                } catch (Exception e) {

                }

                String image;
                String name;
                String autor;
                try {
                    // When "chefdata" is present the author is "nombre" plus " apellido" when the
                    // surname is non-empty. Otherwise the author text comes from the
                    // "cantidadrecetas" count.
                    if (JSONManager.hasValidKey(item.getItem(), "chefdata")) {
                        autor = item.getItem().getJSONObject("chefdata").getString("nombre") +
                                (!TextUtils.isEmpty(item.getItem().getJSONObject("chefdata").getString("apellido")) ? " " + item.getItem().getJSONObject("chefdata").getString("apellido") : "");
                        chefNumbers = item.getItem().getJSONObject("chefdata").getString("nombre") + "/" +
                                item.getItem().getString("chef");
                    } else {
                        // parseInt throws on a non-numeric count, which ends this attempt.
                        autor = MelvevioUtils.getCookBookHow(mContext, Integer.parseInt(item.getItem().getString("cantidadrecetas")));
                    }

                    try {
                        // "video" may be a boolean or an object; any object counts as video. A
                        // missing key is caught and leaves isVideo false.
                        if (item.getItem().get("video") instanceof Boolean) {
                            isVideo = item.getItem().getBoolean("video");
                        } else if (item.getItem().get("video") instanceof JSONObject &&
                                item.getItem().getJSONObject("video") != null) {
                            isVideo = true;
                        }
                    } catch (Exception e) {

                    }
                    //Este viene de recetas
                    if (isItemContent(position)) {
                        image = Api.getImageURL(getThumbPrefix(mContext) + item.getItem().getString("imagen"), "recetaimagen", item.getItem().getString("clave"), false);
                    } else {//Este viene de clasificaciones
                        image = Api.getImageURL(getClasificationThumbPrefix(mContext) + item.getItem().getString("imagen"), "clasificacion", item.getItem().getString("clave"), false);
                    }
                    if (item.getItem().getString("ruta") != null) {
                        cookBookPrice = item.getItem().getString("ruta");
                    }
                    name = item.getItem().getString("nombre");

                    // Rows that are item content carry their integer "rating"; classification rows
                    // pass -1.0.
                    double progres = isItemContent(position) ? item.getItem().getInt("rating") : -1.0;
                    imageHolder.bindItem(name, autor, image, progres, isVideo, chefNumbers, "receta", cookBookPrice, parsingString);
                } catch (Exception e) {

                }

                // Third attempt, for recipe-listing JSON with "v", "chefnombre" and "c". Its
                // success overrides the earlier binds.
                try {
                    Log.e("En busqueda", item.toString());
                    if (item.getItem().getString("v").equals("")) {
                        isVideo = false;

                    } else {

                        isVideo = true;
                    }

                    chefNumbers = item.getItem().getString("nombre") + "/" +
                            item.getItem().getString("chefnombre");
                    if (item.getItem().getString("ruta") != null) {
                        cookBookPrice = item.getItem().getString("ruta");
                    }
                    imageHolder.bindItem(item.getItem().getString("nombre"), item.getItem().getString("chefnombre"),
                            Api.getImageURL(getClasificationThumbPrefix(mContext) + item.getItem().getString("imagen"), "recetaimagen", item.getItem().getString("c"), false), item.getItem().getInt("rating"), isVideo, chefNumbers, item.getItem().getString("t"), cookBookPrice, parsingString);
                } catch (Exception e) {

                }

            } else if (holder.getItemViewType() == 19) {
                // Pro recipe rows try the long keys ("imagen", "clave", "rating") and then the
                // short keys ("i", "k", "vr", "cn"). The last successful bind stays on screen.
                RecyclerGridAdapter.RecipePro clasificationViewHolder = (RecyclerGridAdapter.RecipePro) holder;

                String clasificationRecipesURL = "";
                String price = "";
                Boolean isVideo = false;

                try {
                    if (item.getItem().get("video") instanceof Boolean) {
                        isVideo = item.getItem().getBoolean("video");
                    } else if (item.getItem().get("video") instanceof JSONObject &&
                            item.getItem().getJSONObject("video") != null) {
                        isVideo = true;
                    }
                } catch (Exception e) {

                }
                // After this line isVideo depends only on whether a "v" key exists; the "video"
                // check above does not change the result.
                isVideo = item.getItem().has("v");

                // This read is outside the inner tries, so a row without "pa" ends the whole bind
                // at the outer catch, before either pro-recipe bind.
                if (item.getItem().getString("pa") != null) {
                    price = item.getItem().getString("pa");
                }

                // The long-key attempt sends the shared chefNumbers as the chef field, while the
                // short-key attempt sends "cn".
                try {
                    clasificationRecipesURL = getThumbPrefix(mContext) + item.getItem().getString("imagen");
                    clasificationRecipesURL = Api.getImageURL(clasificationRecipesURL, "recetaimagen",
                            item.getItem().getString("clave"),
                            false);

                    clasificationViewHolder.binRecipePro(
                            item.getItem().getString("nombre"),
                            clasificationRecipesURL,
                            item.getItem().getString("rating"),
                            isVideo,
                            chefNumbers,
                            "recipepro", price);
                } catch (Exception e) {

                }
                try {

                    clasificationRecipesURL = Api.getImageURL(getThumbPrefix(mContext) + item.getItem().getString("i"),
                            "recetaimagen",
                            item.getItem().getString("k"),
                            false);
                    clasificationViewHolder.binRecipePro(
                            item.getItem().getString("n"),
                            clasificationRecipesURL,
                            item.getItem().getString("vr"),
                            isVideo,
                            item.getItem().getString("cn"),
                            "recipepro", price);
                } catch (Exception e) {

                }
            } else if (holder.getItemViewType() == 4){
                RecyclerGridAdapter.BannerViewHoler bannerViewHoler = (BannerViewHoler) holder;
                // Premium banner rows receive their whole JSON object.
                bannerViewHoler.bindItem(item.getItem());
            } else if (holder.getItemViewType() == 6) {
                RecyclerGridAdapter.RecipeOrderingHolder orderingHolder
                        = (RecyclerGridAdapter.RecipeOrderingHolder) holder;
                // Ordering rows take their labeled JSON along with the static color and key, so
                // every instance binds the same values.
                orderingHolder.orderingBind(item.getItem(),optionColor, mKey);


            } else if (holder.getItemViewType() == 7) {
                RecyclerGridAdapter.SimpleTitleViewHolder orderingHolder
                        = (RecyclerGridAdapter.SimpleTitleViewHolder) holder;
                // The title row depends only on adapterMode, not on the row's JSON.
                orderingHolder.titleBin(adapterMode);

            } else if (holder.getItemViewType() == 8) {
              RecyclerGridAdapter.Classification classificationHolder =
                                      (RecyclerGridAdapter.Classification) holder;
                        // The top row binds the static header array, title and key set by the
                        // header-only constructor.
                        classificationHolder.Clasificationbin(mContext, array, Titles , mKey, adapterMode);

            } else if (holder.getItemViewType() == 5) {
                RecyclerGridAdapter.RecipeClasificationHolder clasificationHolder
                        = (RecyclerGridAdapter.RecipeClasificationHolder) holder;
                // The classification header binds the static classifications and description. Both
                // stay null until a header-only constructor receives a non-null classification.
                clasificationHolder.binRecipe(mContext, classification, description, mKey, Titles);

            } else if (holder.getItemViewType() == 18) {
            RecyclerGridAdapter.ConsentHuawei huaweiHolder = (RecyclerGridAdapter.ConsentHuawei) holder;
            // Type 18 takes no row data; the holder's consent method runs on each bind.
            huaweiHolder.consentHuawei();

        }else {
                // Unlisted view types are treated as premium banners, matching the fallback in
                // onCreateViewHolder.
                RecyclerGridAdapter.BannerViewHoler bannerViewHoler = (BannerViewHoler) holder;
                bannerViewHoler.bindItem(item.getItem());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // The listener reads the holder's adapter position when clicked, not the bind-time
        // position, so it stays correct after rows move.
        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setPosition(holder.getAdapterPosition());
                // Returning false leaves the long press unconsumed, so other handlers such as a
                // context menu still receive it.
                return false;
            }
        });
        // Layout params are applied after binding and also run when binding failed.
        addLayoutParams(item, v);

    }
    @Override
    public void onViewRecycled(RecyclerGridAdapter.GridItemViewHolder holder) {
        // Clears the long-click listener so a recycled view does not keep an earlier row's
        // callback before its next bind.
        holder.itemView.setOnLongClickListener(null);
        super.onViewRecycled(holder);
    }

    /**
     * Returns the recipe thumbnail prefix for the screen density. Only mdpi and the xx/xxx-high
     * buckets have their own sizes; every other density gets 224x180. For example, a 320 dpi
     * screen gives "thumb224x180-".
     */
    public static String getThumbPrefix(Activity mContext) {
        String size;
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // densityDpi is compared exactly, so values between the named buckets fall to the default
        // size.
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_MEDIUM:
                size = "150x120";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
            case DisplayMetrics.DENSITY_XXXHIGH:
                size = "290x218";
                break;
            default:
                size = "224x180";
                break;
        }

        Log.e("CDN/", size);

        return "thumb" + size + "-";
    }

    /**
     * Returns the classification thumbnail prefix in the same way: mdpi gives 160x160, xx/xxx-high
     * gives 640x426, and anything else gives 320x320. For example, a 480 dpi screen gives
     * "th5-640x426-". The prefix is put in front of the image name before Api.getImageURL is
     * called.
     */
    public static String getClasificationThumbPrefix(Activity mContext) {
        String size;
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        Log.e("dencidad", metrics.densityDpi + "");
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_MEDIUM:
                size = "160x160";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
            case DisplayMetrics.DENSITY_XXXHIGH:
                size = "640x426";
                break;
            default:
                size = "320x320";
                break;
        }

        Log.e("outPrefix", size + "");

        return "th5-" + size + "-";
    }
}
