/*
 * Drives a shopping list of section headers and ingredient rows from a JSON array; rows with a
 * valid "isHeader" become headers. Ticking an ingredient posts its new state to the "listasuper"
 * endpoint and at once adjusts the "(checked / total)" counter stored on its header. The counter
 * is corrected again if the server disagrees or the request fails. listMode picks how ingredients
 * are tied to headers: "inheder" to "headerPosition" in mode 0, "pasillo" to "id" in mode 1.
 * Header holders also change their look depending on whether the client is pro.
 */
package com.melvevio.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.DispatchDrawable;
import com.melvevio.composite.Login;
import com.melvevio.framework.Api;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.Tools;
import com.melvevio.http.JsonRequest;
import com.melvevio.ui.CheckBoxView;
import com.melvevio.ui.LabelView;
import com.melvevio.ui.TypefaceSpan;
import com.melvevio.view.SuperList;
import com.melvevio.view.SuperListHome;
import com.renvovel.MelveVio;
import com.renvovel.MainActivity;
import com.renvovel.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuperListAdapter  extends BaseAdapter<RecyclerView.ViewHolder> {
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
    /**
     * View type for ingredient rows; also returned for any item without a valid "isHeader".
     */
    public static final int SUPER_LIST_INGREDIENT=0;
    public static final int SUPER_LIST_HEADER=1;
    /**
     * Selects how counters and headers are matched and drawn; only 0 and 1 are handled.
     */
    public int listMode;

    /**
     * Told the confirmed checked state after the server accepts a change. Rows pass it on only
     * when their "extra" is "2".
     */
    public interface  StatusListener{
         void onSuccessStatus(boolean checks);

    }
    StatusListener statusListener;

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public SuperListAdapter(Activity mContext, JSONArray itemArray, int listMode) {
        super(mContext, itemArray);
        this.listMode=listMode;
    }

    @Override
    public int getItemViewType(int position) {
        // Items are read from the shared JSON array, so the type follows the data at every call.
        return JSONManager.hasValidKey(getItem(position),"isHeader")? SUPER_LIST_HEADER:SUPER_LIST_INGREDIENT;
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Drops the long-click listener bound to the previous item so the recycled view keeps no
        // stale one.
        holder.itemView.setOnLongClickListener(null);
        super.onViewRecycled(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==SUPER_LIST_HEADER){
            return new ActionHeaderHolder(getLayoutInflater(parent).inflate(R.layout.header_section_green_simple, parent, false));


        }else return new CheckBoxHolder(getLayoutInflater(parent).inflate(R.layout.checkbox_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        JSONObject jsonObject = getItem(position);
        if (type==SUPER_LIST_HEADER) {
            ActionHeaderHolder actionHeaderHolder = (ActionHeaderHolder) holder;
            actionHeaderHolder.bind(jsonObject);
        }
        else {
            CheckBoxHolder checkBoxHolder = (CheckBoxHolder) holder;
            checkBoxHolder.bind(jsonObject);

        }

        // Remembers the pressed row for the context menu; returning false leaves the long click
        // unconsumed so the menu can still open.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                setPosition(holder.getAdapterPosition());
                return false;
            }
        });

    }





    /**
     * The checkbox has already toggled when this runs, so its state is the requested one. A
     * logged-out user just gets the toggle reverted and nothing is sent. Otherwise the counter is
     * updated straight away, before any reply, and each outcome below corrects it.
     */
    public static void setStatus(final Activity context, final JSONObject ingredient, final CheckBoxView checkbox, final BaseAdapter<RecyclerView.ViewHolder> adapter, final SuperListAdapter.StatusListener l,  final int listmode) {


        if (!Login.isLogged(context)) {
            checkbox.setChecked(!checkbox.isChecked());

            return;
        }
        // Stays disabled until a response or error arrives, blocking a second toggle mid-request.
        checkbox.setEnabled(false);
        // The requested state, kept to compare with the server's answer and to undo with.
        final boolean clicked = checkbox.isChecked();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("token", Login.getToken(context));

        // "clave" is sent only when present and valid; the request still goes out without it.
        if (JSONManager.hasValidKey(ingredient,"clave")) {
            try {
                parameters.put("clave", ingredient.getString("clave"));
            } catch (JSONException ignored) {
            }
        }

        parameters.put("estatus", checkbox.isChecked() ?
                "1" : "0");


        JsonRequest jsonRequest = new JsonRequest( Request.Method.POST,  Api.url("listasuper", null, JSONManager.HTTPMethod.Post), parameters, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                checkbox.setEnabled(true);

                // The "activo" value the server returns wins over the click. For example, a tick
                // (clicked true) that comes back "0" unchecks the box, stores 0 and calls
                // updateChecks with false. That undoes the +1 made before sending.
                if (JSONManager.hasValueInObject(response, "estatus", "OK")) {
                    GoogleAnalytics.sendCustomEventToFirebase(context,"see_shoppinglist","switch",null);

                    try {
                        String activo = response.getString("activo");
                        boolean isSuccess = TextUtils.equals(activo, "1");
                        checkbox.setChecked(isSuccess);
                        ingredient.put("checado", isSuccess ? 1 : 0);
                        if (isSuccess != clicked) {
                            updateChecks(ingredient, adapter, isSuccess, listmode);
                        }
                        if (l != null) {
                            l.onSuccessStatus(isSuccess);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException ignored) {
                    }
                } else if (JSONManager.hasValueInObject(response, "estatus", "Error")) {
                    // A rejected change reverts the box and the counter; the box was already
                    // re-enabled above.
                    checkbox.setChecked(!checkbox.isChecked());
                    updateChecks(ingredient, adapter, !clicked, listmode);

                    try {
                        Tools.toast(context, response.getString("message"));
                    } catch (JSONException ignored) {
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure the box is re-enabled, reverted, and the counter is undone.
                Tools.toast(context, context.getString(R.string.ingredient_marked_error));
                checkbox.setEnabled(true);
                checkbox.setChecked(!checkbox.isChecked());
                updateChecks(ingredient, adapter, !clicked, listmode);
            }
        });
        // The request is queued under its own tag in the app-wide queue.
        MelveVio.getInstance().addToRequestQueue(jsonRequest, MelveVio.Requests.MARK_SUPER_LIST_INGREDIENT_REQUEST);

        updateChecks(ingredient, adapter, clicked, listmode);
    }

    // Update the "(checked / total)" counter of the header this ingredient belongs to
    private static void updateChecks(final JSONObject ingredient, final BaseAdapter<RecyclerView.ViewHolder> adapter, boolean checked, int listmode) {
        // Mode 1 ties an ingredient's "pasillo" to a row's "id". In mode 1 the whole scan shares
        // one try, so the first row without an integer "id" ends it. Any other mode changes
        // nothing.
        if(listmode==0) {
            // setStatus calls this without waiting for the server, and again with the restored
            // state when the change is undone.
            // "checks" has the form "(n / total)". For example, "(3 / 10)" splits into "3 " and "
            // 10)", so a check writes "(4 / 10)" because the closing parenthesis stays in the
            // second part. Ingredients without "inheder" change no counter, and each row has its
            // own try.
            if (ingredient.has("inheder"))
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    try {
                        if (adapter.getItem(i).has("headerPosition"))
                            if (ingredient.getInt("inheder") == adapter.getItem(i).getInt("headerPosition")) {
                                String[] ch = adapter.getItem(i).getString("checks").split("\\(")[1].split("/");
                                int chks = Integer.valueOf(ch[0].trim());

                                chks = checked ? chks + 1 : chks - 1;
                                adapter.getItem(i).put("checks", "(" + chks + " / " + ch[1].trim());
                            }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
        }else if(listmode==1){
            try {
                for (int i = 0; i < adapter.getItemCount(); i++) {

                    if (ingredient.getInt("pasillo") == adapter.getItem(i).getInt("id")) {

                        // Same arithmetic as mode 0: "(2 / 8)" after an uncheck becomes "(1 / 8)".
                        String[] ch = adapter.getItem(i).getString("checks").split("\\(")[1].split("/");
                        int chks = Integer.valueOf(ch[0].trim());

                        chks = checked ? chks + 1 : chks - 1;
                        adapter.getItem(i).put("checks", "(" + chks + " / " + ch[1].trim());

                    }
                }
            } catch (Exception e) {
            }
        }

    }


    /**
     * Ingredient row: a checkbox that syncs with the server, plus a name that can be struck
     * through.
     */
    public class CheckBoxHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
        public CheckBoxView checkbox;
        public LabelView ingredientName;

        public CheckBoxHolder(View view) {
            super(view);
            checkbox = view.findViewById(R.id.ingredient_checkbox);
            ingredientName = view.findViewById(R.id.ingredientName);

            view.setOnClickListener(this);
            view.setOnCreateContextMenuListener(this);
        }

        public void bind(final JSONObject item) {

            try {

                // SPANNABLE buffer makes getText castable to Spannable for the strike below.
                ingredientName.setText(item.getString("nombrecompuesto"), TextView.BufferType.SPANNABLE);
                // When "extra" is "2" the whole name is struck through.
                if (JSONManager.hasValueInObject(item, "extra", "2")) {
                    Spannable spannable = (Spannable) ingredientName.getText();
                    spannable.setSpan(STRIKE_THROUGH_SPAN, 0, item.getString("nombrecompuesto").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (JSONException ignored) {
            }

            try {
                // Checked only when "checado" equals 1; otherwise, or on failure, the box shows
                // unchecked.
                checkbox.setChecked(JSONManager.hasValueInObject(item, "checado", 1) ? true : false);
            } catch (Exception e) {
            }


            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CheckBoxView checkbox=(CheckBoxView) v;
                    // The item object itself is passed, so setStatus writes "checado" back into
                    // the adapter's data.
                    SuperListAdapter.setStatus(mContext, item, checkbox, SuperListAdapter.this, JSONManager.hasValueInObject(item, "extra", "2") ? statusListener : null, listMode);

                }
            });

        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            // Assumes the adapter's context is a MainActivity. The menu is handed to the SuperList
            // fragment on the current page of the SuperListHome pager, if both are showing.
            Fragment currentFragment = ((MainActivity) mContext).getCurrentFragment();
            if (currentFragment != null && currentFragment instanceof SuperListHome) {
                SuperListHome superListHome = (SuperListHome) currentFragment;
                if (SuperListHome.maAdapter != null && superListHome.mViewPager != null) {
                    Fragment superList = SuperListHome.maAdapter.getRegisteredFragment(superListHome.mViewPager.getCurrentItem());
                    if (superList != null && superList instanceof SuperList) {
                        ((SuperList) superList).onCreateContextMenu(menu, v, menuInfo);
                    }
                }
            }
        }
    }

    /**
     * Section header that shows a name, and, for pro clients, a checked counter and a collapse
     * arrow.
     */
    public class ActionHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView subtitle;
        public ImageView collapsed;
        private Drawable collapsedArrow;
        public ImageView imageDescription;
        public TextView quantytchecks;
        public TextView title;
        LinearLayout headerContainer;

        public ActionHeaderHolder(View view) {
            super(view);
            imageDescription = view.findViewById(R.id.imagedescription);
            title = view.findViewById(R.id.title);
            title.setSelected(true);
            title.requestFocus();
            headerContainer = view.findViewById(R.id.headerContainer);
            subtitle = view.findViewById(R.id.subtitle);
            collapsed = view.findViewById(R.id.collapsedCorritor);
            if (collapsed != null) {

                // The layout's own arrow is saved so bind can restore it after showing the down
                // arrow.
                collapsedArrow = collapsed.getDrawable();
                collapsed.setOnClickListener(this);
            }
            quantytchecks = view.findViewById(R.id.number_of_checks);
            // Non-pro clients see a subtitle instead of the counter, arrow and image; pro clients
            // see no subtitle.
            if (!BaseActivity.clientPro(mContext)) {

                quantytchecks.setVisibility(View.GONE);
                collapsed.setVisibility(View.GONE);

                subtitle.setVisibility(View.VISIBLE);
                ImageView imagelevel = view.findViewById(R.id.imagedescription);
                imagelevel.setVisibility(View.GONE);

            }else{
                subtitle.setVisibility(View.GONE);

            }
            view.setOnClickListener(this);

            // The description image starts hidden whatever the client type.
            imageDescription.setVisibility(View.GONE);}

        public void bind(final JSONObject item) {

            // In listMode 1 the image comes from "id", falling back to "receta". An "onDismis" of
            // true swaps in the down arrow. Otherwise the arrow the layout started with is
            // shown.
            if(listMode==1){
                if(subtitle!=null)
                subtitle.setVisibility(View.GONE);

                try {
                    if(collapsed!=null)
                    collapsed.setImageDrawable(collapsedArrow);
                    if (item.getBoolean("onDismis"))
                        if(collapsed!=null)
                        collapsed.setImageResource(R.drawable.ic_arrow_down);

                } catch (Exception e) {

                }
                // In mode 1, a missing "id" and "receta" leave the previous image in place.
                DispatchDrawable dispatchDrawable = new DispatchDrawable(mContext);
                try {

                    String id = item.has("id")?item.getString("id"):item.getString("receta");
                    imageDescription.setImageResource(dispatchDrawable.getImageFromId(id));

                } catch (JSONException e) {

                }
            }
            else{
                // In the other mode the subtitle is shown first; both branches of the "receta"
                // check below then hide it, so it ends hidden.
                try {
                    subtitle.setVisibility(View.VISIBLE);
                }catch (Exception e){

                }
                if(collapsed!=null)
                collapsed.setVisibility(View.VISIBLE);

                if (JSONManager.hasValueInObject(item, "receta", "-1") || JSONManager.hasValueInObject(item, "receta", "-2")) {
                    if(subtitle!=null)
                    subtitle.setVisibility(View.GONE);

                } else {
                    if(subtitle!=null)
                    subtitle.setVisibility(View.GONE);
                }
            }



            try {
                // Non-pro titles get an italic gray typeface over the full name. Any missing key
                // ends this block, so later fields keep older values.
                if(!BaseActivity.clientPro(mContext)) {
                    SpannableString iSpanString= new SpannableString(item.getString("nombre"));
                    iSpanString.setSpan(new TypefaceSpan(mContext, "heuristica_italic", R.color.colorGray), 0, item.getString("nombre").length() ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    title.setText(iSpanString);
                }else title.setText(item.getString("nombre"));
                // Pro headers show the stored "(checked / total)" text that updateChecks keeps
                // current.
                if (BaseActivity.clientPro(mContext)) {
                    quantytchecks.setText(item.getString("checks"));
                    collapsed.setImageDrawable(collapsedArrow);
                    if (item.getBoolean("onDismis"))
                        collapsed.setImageResource(R.drawable.ic_arrow_down);

                }

            } catch (Exception ignored) {
            }
        }


        @Override
        public void onClick(View view) {
            // Header taps go to the same listener as ingredient rows, with the header's position.
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
