/*
 * Builds and drives the side navigation drawer: a RecyclerView of rows described as JSON objects,
 * plus a profile header and a login button. Rows come from getItems and are filled from the cached
 * or freshly fetched client profile through update, updateFromServer or updateFromCache. They then
 * pass through setAdapter, which reapplies the "selected" mark kept in mCurrentSelectedPosition.
 * Row clicks arrive in onItemClick and are debounced with the shared mLastClickTime. They may be
 * gated on login or on unsaved upload changes, and they end in selectItem, which reports the route
 * id to the host through MelvevioSideBarCallBacks. The fragment also sends a login request and
 * handles its response itself.
 */
package com.melvevio.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.melvevio.Utils.LogSession;
import com.melvevio.adapter.BaseAdapter;
import com.melvevio.adapter.BaseJSONAdapter;
import com.melvevio.adapter.CustomExpandableListAdapter;
import com.melvevio.adapter.ItemMenuPro;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.BaseFragment;
import com.melvevio.composite.CircleTransform;
import com.melvevio.composite.Login;
import com.melvevio.framework.Api;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.Tools;
import com.melvevio.http.JsonRequest;
import com.melvevio.ui.BadgeView;
import com.melvevio.ui.ButtonView;
import com.melvevio.ui.LabelView;
import com.melvevio.view.autentication.LoginKL;
import com.renvovel.MelveVio;
import com.renvovel.LinkAccount;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.SignUp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment used for managing interactions for and presentation of a navigation
 * drawer.
 */
public class NavigationDrawerFragment extends BaseFragment implements View.OnClickListener
		,BaseAdapter.OnItemClickListener, Response.Listener<JSONObject>, Response.ErrorListener {
	/**
	 * Exposes the RecyclerView adapter, which stays null until setAdapter first runs.
	 */
	public MaterialDesignNavigationDrawerAdapter getDrawerAdapter(){
		return mAdapter;
	}

	private static final String KIWI_TAG = "NavigationDrawerFragment";
	private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
	/**
	 * Index into the current items array, not a route id. It survives recreation through
	 * onSaveInstanceState and is reapplied by highlight after every setAdapter. Adding or removing
	 * rows in getItems shifts what a saved index points at.
	 */
	private int mCurrentSelectedPosition = 0;

	/**
	 * Callbacks interface that all activities using this fragment must
	 * implement.
	 */
	public static interface MelvevioSideBarCallBacks {
		/**
		 * Called when an item in the navigation drawer is selected.
		 */
		void onItemSelected(int position, int viewId, Bundle extras, Bundle kiwiSession);
	}

	/**
	 * Set in onAttach and cleared in onDetach, so a selection made while detached reaches no host.
	 */
	private MelvevioSideBarCallBacks mCallbacks;

	public NavigationDrawerFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On recreation the saved index replaces the default of 0.
		if (savedInstanceState != null){
			mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
		}
		// This runs after onAttach, so the host is notified. The route passed is always the main
		// fragment, with the restored index and the saved state as extras. No adapter exists yet,
		// so the highlight inside does nothing here.
		selectItem(mCurrentSelectedPosition, R.id.fragment_main, savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

		// The views must be bound before update runs, and setup calls update at its end.
		setup(view, savedInstanceState);

		Log.e("instantiated in ", KIWI_TAG);
		return view;
	}

	/**
	 * Requires a non-null bundle. It only restores the index, without re-highlighting or notifying
	 * the host.
	 */
	public void OnRestorePurchasesListener(Bundle savedInstanceState){
		mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION, 0);
	}

	@Override
	public void setup(View layoutView, Bundle savedInstanceState) {
		// All header views are looked up here because updateActionButton and update both
		// dereference them.
		actionToolbar = layoutView.findViewById(R.id.actionToolbar);
		mRecyclerView = layoutView.findViewById(R.id.recycler_view);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		label = layoutView.findViewById(R.id.navigation_drawer_account_information_display_name);
		points = layoutView.findViewById(R.id.navigation_drawer_account_information_email);
		image = layoutView.findViewById(R.id.navigation_drawer_user_account_picture_profile);
		isPro = layoutView.findViewById(R.id.isPro);
		updateActionButton();

		loginButton = layoutView.findViewById(R.id.loginButton);

		// Fills the list and the header from the current login state.
		update();
	}

	/**
	 * Shows the profile toolbar only for a logged-in user. INVISIBLE rather than GONE keeps its
	 * space in the header.
	 */
	public void updateActionButton() {
		if (Login.isLogged(getActivity())) {
			actionToolbar.setVisibility(View.VISIBLE);
			// The menu and its listener are attached once per fragment instance; without this flag
			// each refresh would inflate the menu again and duplicate its entries.
			if (actionButtonInflated)
				return;
			actionToolbar.inflateMenu(R.menu.toolbar_drawer);
			actionToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					// A tap within 1000 ms of the previous accepted tap on any drawer control is
					// ignored, because the timestamp is shared with onItemClick and onClick.
					if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
						return false;
					}
					mLastClickTime = SystemClock.elapsedRealtime();
					if (item.getItemId() == R.id.action_edit_profile) {
						// Login is checked again because it may have ended since the menu was
						// inflated.
						if (Login.isLogged(getActivity())){
							SignUp.open(getActivity(), SignUp.EDIT_MODE);
						}else{
							Tools.toast(getActivity(), getString(R.string.login_for_view_required));
						}
						return true;
					}
					return false;
				}
			});
			actionButtonInflated = true;
		} else
			actionToolbar.setVisibility(View.INVISIBLE);
	}

	public void update() {
		// getString and getActivity need an attached fragment, so a call while detached does
		// nothing.
		if (!isAdded()){
			return;
		}
		// The label toggles between login and logout, and the click lands in onClick under
		// R.id.loginButton.
		loginButton.setText(getString(!Login.isLogged(getActivity()) ? R.string.action_login : R.string.action_logout));
		loginButton.setOnClickListener(this);
		updateActionButton();
		if (Login.isLogged(getActivity())) {
			// The request URL carries the session token plus fixed language, device and no-cache
			// parameters.
			String url = "https://gr.recipe-site.example/v6/client?token=" + Login.getToken(this.getContext())
					+ "&human=1&language=es" + "&device=android" + "&noclientcache=yes";
			Log.e("update", "--");
			// Order of preference: a valid cached profile first, then the network when online.
			// When offline with no valid cache, the list stays as it was.
			if (Login.isValidUserCache(getActivity())) {
				updateFromCache();
				Log.e("updateFrom", "Cache");
			}else if (InternetConnection.isOnline(getActivity())){
				updateFromServer(url);
				Log.e("updateFrom", "url");
			}
		} else {
			// A guest gets the list built without a profile, so count badges are empty, and the
			// placeholder header.
			setAdapter(getItems(null));
			updateProfile(null);
		}
	}

	/**
	 * Unlike update, this always goes to the network. A null or empty argument builds the same
	 * token URL that update uses.
	 */
	public void updateFromServer(String urlUpdate) {
		if (!isAdded()){
			return;
		}
		loginButton.setText(getString(!Login.isLogged(getActivity()) ? R.string.action_login : R.string.action_logout));
		loginButton.setOnClickListener(this);
		updateActionButton();

		if (TextUtils.isEmpty(urlUpdate)){
			urlUpdate = "https://gr.recipe-site.example/v6/client?token=" + Login.getToken(this.getContext())
					+ "&human=1&language=es" + "&device=android" + "&noclientcache=yes";
			Log.e("update", "FromServer");
		}

		// Response and failure are handled by these inline listeners, not by the fragment's own
		// onResponse and onErrorResponse, which serve login.
		JsonObjectRequest request = new JsonObjectRequest(urlUpdate, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject data) {
						try {
							Log.e("data","Who? "+data.toString());
							// The whole "client" object is cached first. Its "p" flag is then
							// stored as the premium preference before the rows and header are
							// rebuilt from it. Any exception, such as a missing "client" key, is
							// swallowed and leaves the drawer unchanged.
							Login.saveUserCache(getActivity(), data.getJSONObject("client"));
							statusPro(data.getJSONObject("client").getBoolean("p"));
							setAdapter(getItems(data.getJSONObject("client")));
							updateProfile(data.getJSONObject("client"));
						} catch (Exception e) {
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On failure the drawer falls back to the cached profile, but only when
						// that cache is still valid.
						if (Login.isValidUserCache(getActivity()))
							updateFromCache();
					}
				});
		request.setShouldCache(false);
		// Any earlier request under the same tag is cancelled before this one is queued under that
		// tag.
		MelvevioUtils.cancelRequests(MelveVio.Requests.UPDATE_DRAWER_INFORMATION_REQUEST);
		MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.UPDATE_DRAWER_INFORMATION_REQUEST);

		// The tour opens at most once, because the "showedTour" key is written right after and its
		// presence alone blocks later runs. This check uses the state at call time, before the
		// request above completes.
		if (Login.isLogged(getActivity()) && !BaseActivity.getSharedPreferences(getContext()).contains("showedTour")
				&& clientPro(getContext())) {
			Tutorial.open(getActivity(), false);
			BaseActivity.getSharedPreferences(getContext()).edit().putBoolean("showedTour", true).commit();
		}
	}

	public void statusPro(boolean  premuim) {
		// Writes the premium flag to the private "mConfiguration" preferences under the key
		// "isPremuim".
		SharedPreferences.Editor configuration = getContext().getSharedPreferences("mConfiguration", Context.MODE_PRIVATE).edit();
		configuration.putBoolean("isPremuim", premuim);
		configuration.apply();
		configuration.commit();
	}
	public void updateFromCache() {
		// When no cached profile exists, the current rows and header stay as they are.
		JSONObject user = Login.getUserCache(getActivity());
		if (user != null) {
			setAdapter(getItems(user));
			updateProfile(user);
		}
	}

	@Override
	public void onDestroy() {
		// Pending drawer, login and logout requests are cancelled so their responses are not
		// delivered after the fragment is destroyed.
		MelvevioUtils.cancelRequests(MelveVio.Requests.UPDATE_DRAWER_INFORMATION_REQUEST, 
				MelveVio.Requests.LOGIN_REQUEST,MelveVio.Requests.LOGOUT_REQUEST);
		super.onDestroy();
	}

	/**
	 * Fills the header from a profile object, reading "i" for the avatar URL, "n" for the name and
	 * "rec" for the count shown after the cookbooks label. A null profile shows the guest header
	 * instead.
	 */
	public void updateProfile(JSONObject data) {
		if (data != null) {
			try {
				if (Login.isValidUserImageCache(getActivity())) {
					Login.getUserCacheImage(getActivity());
				} else {
					Login.getAvatarUser(getActivity());
				}
				// getString throws on a missing key, and the catch below then leaves the rest of
				// the header untouched.
				String avatarProfileUrl = data.getString("i");
				Log.e("imagepath", avatarProfileUrl);
				// Two rewrites happen here. A CDN URL that mentions "fb" or "google" has its host
				// prefix changed, and a site-relative path starting with "/chef" is made absolute
				// on the image host; both cases re-cache the profile. Any other URL is used as it
				// is.
				if (avatarProfileUrl.contains("//cdn.ki")
						&& (avatarProfileUrl.contains("fb") || avatarProfileUrl.contains("google"))) {
					avatarProfileUrl = avatarProfileUrl.replace("//cdn.ki", "//cdn7.ki");
					Login.saveUserCache(getActivity(), data);
					BaseActivity.setProfileAvatar(avatarProfileUrl);
				}else if (avatarProfileUrl.startsWith("/chef")){
					avatarProfileUrl = "https://cdn7.recipe-site.example"+avatarProfileUrl;

					Login.saveUserCache(getActivity(), data);
					BaseActivity.setProfileAvatar(avatarProfileUrl);
				}

				Log.e("imagepath2", avatarProfileUrl);

				// Clearing the earlier load on this view before starting the new one stops a
				// slower previous image from landing afterwards.
				Glide.with(this.getContext()).clear(image);
				Glide.with(getActivity())
						.load(avatarProfileUrl)
						.transform(new CircleTransform(getActivity()))
						.into(image);

				// The final URL and the name are also handed to BaseActivity's static setters.
				BaseActivity.setProfileAvatar(avatarProfileUrl);
				BaseActivity.setProfileAvatarName("" + data.getString("n"));

				setText(label, data.getString("n"));
				setText(points, getString(R.string.cookcook_chef_cookbooks) +": "+  data.getString("rec"));
				// The pro badge follows BaseActivity.clientPro, not the "p" field of this object.
				isPro.setVisibility(BaseActivity.clientPro(getActivity()) ? View.VISIBLE :View.GONE);

			} catch (Exception ex) {
			}
		} else {
			// Guest header: a placeholder image and the invitation texts.
			image.setImageResource(R.drawable.ic_user_placeholder_white);
			setText(label, getString(R.string.nav_user_invited));
			setText(points, getString(R.string.nav_user_already_account));
		}
	}

	/**
	 * Created by the first setAdapter call and reused afterwards. Its items array is the one
	 * highlight changes.
	 */
	MaterialDesignNavigationDrawerAdapter mAdapter;

	LabelView label, points;
	ImageView image,isPro;
	ButtonView loginButton;

	/**
	 * The first call creates the adapter and attaches it, with this fragment as the row click
	 * listener, only if setup has already found the RecyclerView. Later calls swap the items and
	 * redraw.
	 */
	public void setAdapter(JSONArray items) {
		if (mAdapter == null) {
			mAdapter = new MaterialDesignNavigationDrawerAdapter(getActivity(), items);

			if (mRecyclerView != null) {
				mRecyclerView.setAdapter(mAdapter);
				mAdapter.setOnItemClickListener(this);
			}
		} else {
			mAdapter.setItems(items);
			mAdapter.notifyDataSetChanged();
		}
		// Freshly built items carry no "selected" key, so the stored index is reapplied on every
		// refresh.
		highlight(mCurrentSelectedPosition);
	}

	private Toolbar actionToolbar;

	/**
	 * Guards the one-time menu inflation in updateActionButton.
	 */
	private boolean actionButtonInflated;

	/**
	 * Records the index, marks that row and reports the choice to the host. menuId is the route
	 * id, which for submenu rows differs from the row's own id. The last callback argument is
	 * always null here.
	 */
	@SuppressWarnings("unused")
	public void selectItem(int position, int menuId, Bundle extras) {
		mCurrentSelectedPosition = position;
		highlight(position);
		if (mCallbacks != null) {
			mCallbacks.onItemSelected(position, menuId, extras, null);
		}
	}

	/**
	 * Clears "selected" from every item, then sets it on the given index only. Before any adapter
	 * exists, the outer catch returns early. An index outside the array throws in the second step
	 * and is swallowed, so no row stays marked.
	 */
	public void highlight(int position) {
		try {
			for (int i = 0; i < mAdapter.getItems().length(); i++) {
				try {
					mAdapter.getItems().getJSONObject(i).remove("selected");
				} catch (Exception ex) {
				}
			}
		} catch (Exception ex) {
			return;
		}

		try {
			mAdapter.getItems().getJSONObject(position).put("selected", true);
			mAdapter.notifyDataSetChanged();
		} catch (Exception ex) {
		}
	}

	/**
	 * The host must implement MelvevioSideBarCallBacks. Any other host fails fast here rather
	 * than on the first selection.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (!(context instanceof MelvevioSideBarCallBacks)) {
			throw new IllegalStateException("Activity must implement fragment's MelvevioSideBarCallBacks.");
		}

		mCallbacks = (MelvevioSideBarCallBacks) context;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Dropping the reference stops later selections from calling into a host that is no longer
		// attached.
		mCallbacks = null;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Only the selected index is saved; the rows and the profile are rebuilt from the cache or
		// the network after recreation.
		outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
	}

	/**
	 * ListView-style adapter over the same JSON rows. getItems borrows its type constants, and
	 * their item (0) and menu (3) values match those of the RecyclerView adapter.
	 */
	class NavigationDrawerAdapter extends BaseJSONAdapter {
		public static final int NAVIGATION_ITEM = 0;
		public static final int NAVIGATION_HEADER = 1;
		public static final int NAVIGATION_SEPARATOR = 2;
		public static final int NAVIGATION_MENU = 3;

		public NavigationDrawerAdapter(Activity context, JSONArray values) {
			super(context, values);
		}

		@Override
		public int getViewTypeCount() {
			return 3;
		}

		@Override
		public int getItemViewType(int position) {
			// Any row whose "type" matches neither item nor menu falls through to the separator
			// layout. This includes separators, which have no "type" key, and header objects.
			if (JSONManager.hasValueInObject(getItem(position), "type", NAVIGATION_ITEM)) {
				return NAVIGATION_ITEM;
			}
			if (JSONManager.hasValueInObject(getItem(position), "type", NAVIGATION_MENU)) {
				return NAVIGATION_MENU;
			}
			return NAVIGATION_SEPARATOR;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int type = getItemViewType(position);
			if (type == NAVIGATION_ITEM) {
				ViewHolder holder;
				// A new row view gets a holder, with a badge attached to the label, stored as its
				// tag. A recycled view reuses that holder.
				if (convertView == null) {
					convertView = getActivity().getLayoutInflater().inflate(R.layout.simple_navigation_item_2,
							parent, false);
					holder = new ViewHolder();

					holder.label = convertView.findViewById(R.id.label);
					holder.icon = convertView.findViewById(R.id.icon);
					holder.badge = new BadgeView(getActivity(), holder.label);
					holder.badge.setBadgePosition(7);
					int dimen = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);

					holder.badge.setPadding(dimen, 0, dimen, 0);
					holder.badge.setBadgeBackgroundColor(getResources().getColor(R.color.gray));
					holder.badge.setTextColor(getResources().getColor(R.color.text_gray));

					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				try {
					// The row view takes the route id as its id, so click handling can read the
					// route from the view.
					convertView.setId(getItem(position).getInt("id"));
				} catch (JSONException e) {
				}

				try {
					holder.label.setText(getItem(position).getString("label"));
				} catch (JSONException e) {
				}

				try {
					// An empty "badge" hides the badge. A missing key throws and leaves the badge
					// as it was.
					if (!TextUtils.isEmpty(getItem(position).getString("badge"))) {
						holder.badge.setText(getItem(position).getString("badge"));
						holder.badge.show();
					} else {
						holder.badge.hide();
					}
				} catch (Exception exe) {
				}

				highlight(convertView, position);

				try {
					// The drawable is tinted gray after being set. A missing or invalid "icon"
					// clears the image.
					Drawable icon = getResources().getDrawable(getItem(position).getInt("icon"));
					icon.clearColorFilter();
					holder.icon.setImageDrawable(icon);
					icon.setColorFilter(getResources().getColor(R.color.text_gray), PorterDuff.Mode.SRC_IN);
				} catch (Exception ex) {
					holder.icon.setImageDrawable(null);
				}
			}else if (type == NAVIGATION_SEPARATOR) {
				// Separator views are built only when no view is recycled. "height" defaults to 1
				// px, and "color" is applied only if present, so a recycled view keeps the height
				// and color of the row it was built for.
				if (convertView == null) {
					int height = 1;
					try {
						height = getItem(position).getInt("height");
					} catch (JSONException e) {
					}

					convertView = new View(getActivity());
					convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
					try {
						convertView.setBackgroundColor(getItem(position).getInt("color"));
					} catch (JSONException e) {
					}
				}
			}

			return convertView;
		}

		class ViewHolder {
			LabelView label;
			BadgeView badge;
			ImageView icon;
		}

		class MenuHolder {
			ExpandableListView listmenu;
		}
	}

	/*
	 * Navigation adapter
	 */

	class MaterialDesignNavigationDrawerAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
		/**
		 * The item and menu values match the ones getItems writes. Separator is 1 here, and any
		 * other type also maps to it.
		 */
		public static final int NAVIGATION_ITEM = 0;
		public static final int NAVIGATION_SEPARATOR = 1;
		public static final int NAVIGATION_MENU = 3;

		public MaterialDesignNavigationDrawerAdapter(Activity context, JSONArray values) {
			super(context, values);
		}

		/**
		 * Converts density-independent pixels to device pixels, truncating the result; for
		 * example, 8 dp at density 2.0 gives 16 px.
		 */
		private int dipToPixels(int dipValue) {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
		}

		@Override
		public int getItemViewType(int position) {
			if (JSONManager.hasValueInObject(getItem(position), "type", NAVIGATION_ITEM)) {
				return NAVIGATION_ITEM;
			}
			if (JSONManager.hasValueInObject(getItem(position), "type", NAVIGATION_MENU)) {
				return NAVIGATION_MENU;
			}
			return NAVIGATION_SEPARATOR;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			int type = getItemViewType(position);
			// Separators need no binding, because their divider layout is fixed and ignores the
			// color and height stored in the row.
			JSONObject item = getItem(position);
			if (type == NAVIGATION_ITEM) {
				ItemHolder itemHolder = (ItemHolder) holder;
				itemHolder.bind(item);
			} else if (type == NAVIGATION_MENU){
				ItemMenu itemMenu = (ItemMenu) holder;
				itemMenu.addItemsMenu(item);
			}

		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Each view type gets its own layout and holder class, and onBindViewHolder casts by
			// the same type, so the two methods must stay in step.
			if (viewType == NAVIGATION_ITEM) {
				View item = getLayoutInflater(parent).inflate(R.layout.simple_navigation_item_2, parent, false);
				return new ItemHolder(item);
			} else if (viewType == NAVIGATION_MENU){
				View menu = getLayoutInflater(parent).inflate(R.layout.dropdown_menu, parent, false);
				return new ItemMenu(menu);
			} else {
				View mView = getLayoutInflater(parent).inflate(R.layout.navigation_drawer_divider, parent, false);
				return new SeparatorHolder(mView);
			}
		}

		public class SeparatorHolder extends RecyclerView.ViewHolder {

			public SeparatorHolder(View itemView) {
				super(itemView);
			}
		}

		/**
		 * Row that hosts an expandable submenu inside the drawer. Its height is set by hand on
		 * every expand and collapse.
		 */
		public class ItemMenu extends RecyclerView.ViewHolder implements View.OnClickListener{
			ExpandableListView listMenu;
			private ExpandableListAdapter adapter;

			public ItemMenu(View itemView) {
				super(itemView);
				listMenu = itemView.findViewById(R.id.Listmenu);
			}

			@Override
			public void onClick(View v) {

			}

			/**
			 * Builds a one-group expandable list with five child entries, each a label and a route
			 * id. The argument is not read. This runs on every bind, so the adapter and the
			 * listeners are replaced each time.
			 */
			public void addItemsMenu(JSONObject v){
				List<String> ExpandebleListtItems = Arrays.asList("KiwiPro");
				List<ItemMenuPro> headerItems = Arrays.asList(
						new ItemMenuPro(getString(R.string.title_cookboks_pro), R.id.content_pro),
						new ItemMenuPro( getString(R.string.title_recipes_pro), R.id.recipes_pro),
						new ItemMenuPro( getString(R.string.KiwiTv).toUpperCase(Locale.ROOT), R.id.kiwi_tv),
						new ItemMenuPro( getString(R.string.title_home_tips), R.id.fragment_main_tip),
						new ItemMenuPro( getString(R.string.title_blog), R.id.blog_kiwi)
				);


				// The TreeMap's key order gives the group order. lstTitle copies the keys so that
				// a group position maps back to its child list.
				Map<String, List<ItemMenuPro>> lstChild = new TreeMap<String, List<ItemMenuPro>>();

				lstChild.put(ExpandebleListtItems.get(0),headerItems);


				final List<String> lstTitle = new ArrayList<String>(lstChild.keySet());

				adapter = new CustomExpandableListAdapter(getContext(), lstTitle, lstChild);

				listMenu.setAdapter(adapter);
				listMenu.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
					@Override
					public void onGroupExpand(int groupPosition) {
						// The list sits inside a RecyclerView row and cannot size itself, so its
						// height is recomputed here on each expand and collapse.
						setListViewHeightBasedOnChildren(adapter, listMenu,false);
					}
				});
				listMenu.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
					@Override
					public void onGroupCollapse(int groupPosition) {
						setListViewHeightBasedOnChildren(adapter, listMenu,true);
					}
				});
				listMenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
					@Override
					public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
						// There is one group ("KiwiPro"), so groupPosition is always 0. The drawer
						// row of this menu, not the child index, is passed on as the position.
						ItemMenuPro childrenResult =  lstChild.get(lstTitle.get(groupPosition)).get(childPosition);
						// Collapsing fires the collapse listener, which shrinks the row back
						// before the selection is reported.
						listMenu.collapseGroup(0);
						selectItem(ItemMenu.this.getAdapterPosition(), childrenResult.getId(), null);
						// Returning false lets the list also run its default child-click handling.
						return false;
					}
				});
			}

			/**
			 * Sums the measured heights of group 0's children plus 3 px each, then adds 15 px per
			 * child (doubled when expanded) and sets the total as the list height. When collapsed,
			 * only the first child is measured. Example with five 40 px children: expanded gives 5
			 * × 43 + 10 × 15 = 365 px, and collapsed gives 43 + 5 × 15 = 118 px.
			 */
			public void setListViewHeightBasedOnChildren(ExpandableListAdapter listAdapter,
														 ExpandableListView listMenu,boolean isCollapsed) {
				int totalHeight = 0;

				int childCount = listAdapter.getChildrenCount(0);

				for (int i = 0; i < childCount; i++) {
					View listItem = listAdapter.getChildView(0, i, false, null, listMenu);
					// measure(0, 0) passes an UNSPECIFIED spec, so each child reports its natural
					// height.
					listItem.measure(0, 0);
					totalHeight += listItem.getMeasuredHeight() + 3;
					if (isCollapsed){
						break;
					}
					// With three or fewer children, the first one's height is counted twice. For
					// example, three 40 px children expanded give 3 × 43 + 40 + 6 × 15 = 259 px.
					if (childCount <= 3 && i < 1)
						totalHeight += listItem.getMeasuredHeight();
				}
				ViewGroup.LayoutParams params = listMenu.getLayoutParams();
				int height = 0;
				int num = listAdapter.getChildrenCount(0);
				if (!isCollapsed)
					num = num * 2;
				height = totalHeight + (num * 15);

				params.height = height;
				listMenu.setLayoutParams(params);
			}
		}
		
		/**
		 * Holder for ordinary rows. The listener, which setAdapter sets to this fragment, receives
		 * the clicked view and its adapter position.
		 */
		public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


			ImageView icon;
			LabelView label ,badge;
			LinearLayout mFrameLayout;
			public ItemHolder(final View itemView) {
				super(itemView);

				icon = itemView.findViewById(R.id.icon);
				label = itemView.findViewById(R.id.label);
				badge = itemView.findViewById(R.id.badge);
				mFrameLayout = itemView.findViewById(R.id.navigation_drawer_items_list_linearLayout_help_and_feedback);

				// Eight equal values give all four corners the same x and y radius.
				int radius = dipToPixels(8);
				float[] outerRadius = new float[] { radius, radius, radius, radius, radius, radius, radius, radius };
				RoundRectShape shape = new RoundRectShape(outerRadius, null, null);
				ShapeDrawable background = new ShapeDrawable(shape);
				background.getPaint().setColor(getResources().getColor(R.color.gray));

				badge.setBackgroundDrawable(background);

				int dimen = (int) getResources().getDimension(R.dimen.activity_normal_padding);

				badge.setPadding(dimen, 0, dimen, 0);

				// The whole row is clickable. bind sets its id to the route id, which onItemClick
				// reads back.
				itemView.setOnClickListener(this);

			}

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemClick(v, getAdapterPosition());
				}
			}

			/**
			 * Each field is read in its own try, so a partial item still shows what it has.
			 */
			public void bind(JSONObject item) {
				try {
					itemView.setId(item.getInt("id"));
				} catch (JSONException e) {
				}

				try {
					label.setText(item.getString("label"));
				} catch (JSONException e) {
				}
				try {
					// Only "mutable" rows switch to the main text color when selected. All other
					// rows use the section color.
					if (item.getBoolean("mutable")) {
						if (JSONManager.hasValidKey(item, "selected")) {
							label.setTextColor(getResources().getColor(R.color.nav_drawer_item_main_text));
						} else {
							label.setTextColor(getResources().getColor(R.color.title_section));
						}
					} else {
						label.setTextColor(getResources().getColor(R.color.title_section));
					}
				} catch (JSONException e) {
				}

				// The background follows "selected" for every row, whether mutable or not.
				mFrameLayout.setBackgroundResource(JSONManager.hasValidKey(item, "selected") ? R.drawable.nav_drawer_row_item_background_1 : R.drawable.nav_drawer_row_item_background);

				try {
					// An empty badge string hides the badge, and non-empty text shows it.
					if (!TextUtils.isEmpty(item.getString("badge"))) {
						badge.setText(item.getString("badge"));
						badge.setVisibility(View.VISIBLE);
					} else {
						badge.setVisibility(View.GONE);
					}
				} catch (Exception exe) {
				}
				try {
					// The icon gets the same tint rule as the label. A missing "icon" or "mutable"
					// key clears the image.
					Drawable d = getResources().getDrawable(item.getInt("icon"));
					if (item.getBoolean("mutable")) {
						if (JSONManager.hasValidKey(item, "selected")) {
							d.setColorFilter(getResources().getColor(R.color.nav_drawer_item_main_text),PorterDuff.Mode.SRC_IN);
						} else {
							d.setColorFilter(getResources().getColor(R.color.title_section), PorterDuff.Mode.SRC_IN);
						}
					} else {
						d.setColorFilter(getResources().getColor(R.color.title_section), PorterDuff.Mode.SRC_IN);
					}

					icon.setImageDrawable(d);

				} catch (Exception ex) {
					icon.setImageDrawable(null);
				}
			}
		}
	}

	/**
	 * Builds the drawer rows in display order, and each row's array index is what
	 * mCurrentSelectedPosition and highlight refer to. With a null profile the count badges are
	 * empty. The tour row is included only for pro clients, so the rows after it move by one.
	 * Separators carry no "type" and render as dividers.
	 */
	public JSONArray getItems(JSONObject profile) {
		JSONArray items = new JSONArray();

		items.put(getNavitationItem(R.id.fragment_main, getString(R.string.title_home), "", R.drawable.ic_home, true));

		// The second row is the expandable submenu. ItemMenu reads none of its id, label or icon
		// fields, because child clicks report their own route ids.
		items.put(ItemsPro(R.id.fragment_main, getString(R.string.title_home), "", R.drawable.ic_home, true));

		items.put(getNavitationItem(R.id.recipe_books, getString(R.string.recipe_books), "", R.drawable.recipebooks,
				false));

		// The badge shows the profile's "col" value, which is empty for a guest.
		items.put(getNavitationItem(R.id.fragment_collections, getString(R.string.my_count),
				getValueForKey(profile, "col"), R.drawable.ic_micount, true));


		items.put(getNavitationItem(R.id.fragment_upload_cookbook, getString(R.string.title_upload_cookbook), "",
				R.drawable.ic_navigation_upload_cookbook, true));

		items.put(getSeparator(R.color.gray, 1));

		items.put(getNavitationItem(R.id.fragment_chronometer, getString(R.string.title_chronometers), "",
				R.drawable.ic_navigation_chronometer, false));

		items.put(getNavitationItem(R.id.fragment_converter, getString(R.string.cookbook_converter_button_label), "",
				R.drawable.ic_navigation_converter, false));

		items.put(getNavitationItem(R.id.fragment_list, getString(R.string.title_super_list), "",
				R.drawable.ic_navigation_list, true));

		items.put(getSeparator(R.color.gray, 1));

		items.put(getNavitationItem(R.id.fragment_activity, getString(R.string.title_activity), "",
				R.drawable.ic_navigation_activity, true));

		// The badge shows the profile's "seg" value, which is empty for a guest.
		items.put(getNavitationItem(R.id.fragment_followers, getString(R.string.user_profile_followers),
				getValueForKey(profile, "seg"), R.drawable.ic_navigation_followers, true));



		items.put(getNavitationItem(R.id.fragment_Configuration, getString(R.string.configurationlabel), "",
				R.drawable.ic_configuration, true));

		items.put(getNavitationItem(R.id.fragment_notifications, getString(R.string.navigation_notifications), "",
				R.drawable.ic_push, true));



		if (BaseActivity.clientPro(getActivity())) {
			items.put(getNavitationItem(R.id.fragment_tour, getString(R.string.title_tour), "",
					R.drawable.ic_navigation_kiwi, false));
		}


		items.put(getNavitationItem(R.id.fragment_about, getString(R.string.title_about, getString(R.string.app_name)),
				"", R.drawable.ic_privacy, false));

		return items;
	}

	/**
	 * Returns an empty string for a missing key or a null object, since both throw inside the try.
	 */
	public String getValueForKey(JSONObject object, String key) {
		try {
			return object.getString(key);
		} catch (Exception ex) {
			return "";
		}
	}

	/**
	 * Row shape read by both adapters: "id" holds the route, plus "label", "badge" text, "icon"
	 * drawable resource, "type" and "mutable". Returns null only when a JSONException is thrown.
	 */
	public JSONObject getNavitationItem(int routeId, String label, String badge, int resourceId, boolean mutable) {
		try {
			return new JSONObject().put("id", routeId).put("label", label).put("badge", badge).put("icon", resourceId)
					.put("type", NavigationDrawerAdapter.NAVIGATION_ITEM).put("mutable", mutable);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * A color resource of 0 falls back to text_gray, and a height below 1 becomes 1. The resolved
	 * color value, not the resource id, is stored, and no "type" is set.
	 */
	public JSONObject getSeparator(int color, int height) {
		JSONObject object = new JSONObject();

		try {
			object.put("color", getResources().getColor(color == 0 ? R.color.text_gray : color));
		} catch (Exception ex) {
		}

		try {
			object.put("height", height > 0 ? height : 1);
		} catch (JSONException e) {
		}

		return object;
	}

	/**
	 * Same fields as a plain row, but typed as the submenu.
	 */
	public JSONObject ItemsPro(int routeId, String label, String badge, int resourceId, boolean mutable) {
		try {
			return new JSONObject().put("id", routeId).put("label", label).put("badge", badge).put("icon", resourceId)
					.put("type", NavigationDrawerAdapter.NAVIGATION_MENU)
					.put("mutable", mutable);
		} catch (JSONException e) {
			return null;
		}
	}
	/**
	 * Header type 1 is matched by neither adapter's getItemViewType, so such a row would show as a
	 * separator.
	 */
	public JSONObject getNotLoggedHolder() {
		try {
			return new JSONObject().put("type", NavigationDrawerAdapter.NAVIGATION_HEADER);
		} catch (JSONException e) {
			return null;
		}
	}


	@Override
	public void onItemClick(final View v, final int position) {
		// Debounced with the same 1000 ms window as the other drawer controls.
		if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
			return;
		}
		mLastClickTime = SystemClock.elapsedRealtime();
		// Requires a MainActivity host; the current main content is found by its tag.
		Fragment fragment = ((MainActivity) getActivity()).getSupportFragmentManager()
				.findFragmentByTag(MainActivity.MAIN_CONTENT_ID);
		// While the upload screen is showing, choosing anything other than upload, about, privacy
		// or tour asks for confirmation first if the upload has unsaved changes.
		if (fragment != null && fragment instanceof UploadCookBook
				&& v.getId() != R.id.fragment_upload_cookbook && v.getId() != R.id.fragment_about
				&& v.getId() != R.id.fragment_privacy && v.getId() != R.id.fragment_tour) {
			if (((UploadCookBook) fragment).thereChanges()) {
				Tools.showPrompt(getActivity(), getString(R.string.app_name),
						getString(R.string.upload_cookbook_changes_prompt_msg),
						getString(R.string.action_accept), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Accepting removes the "firstPreview" flag before switching.
								BaseActivity.getSharedPreferences(getActivity()).edit().remove("firstPreview").commit();
								select(position, v.getId());

							}
						}, getString(R.string.action_keep), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								((MainActivity) getActivity()).closeDrawers();
							}
						});
			} else {
				// Routes that need an account send a guest to the login screen instead of
				// selecting the row.
				if (v.getId() == R.id.fragment_activity || v.getId() == R.id.fragment_collections
						|| v.getId() == R.id.fragment_favorites || v.getId() == R.id.fragment_my_cookbooks
						|| v.getId() == R.id.fragment_list
						|| v.getId() == R.id.fragment_followers || v.getId() == R.id.fragment_upload_cookbook) {
					if (!Login.isLogged(getActivity())) {

						MelvevioUtils.startActivityAnimated(getActivity(), new Intent(getActivity(), LoginKL.class));

						return;
					}
					select(position, v.getId());
				} else {
					select(position, v.getId());
				}
			}
		} else {
			// About, tour and privacy open on top of the current content and never change the
			// selection.
			if (v.getId() == R.id.fragment_about) {
				MelvevioUtils.startActivityAnimated(getActivity(), new Intent(getActivity(), About.class));
			} else if (v.getId() == R.id.fragment_tour) {
				Tutorial.open(getActivity(), true);
			} else if (v.getId() == R.id.fragment_privacy) {
				((MainActivity) getActivity()).closeDrawers();
				HTMLDialog.open(getActivity().getSupportFragmentManager(),
						"https://www.recipe-site.example/informacion/politicas-de-uso/texto-politicas",
						getString(R.string.title_privacy_policy));
			} else {
				// The same login gate as above, which here also covers the language dialog.
				if (v.getId() == R.id.fragment_activity || v.getId() == R.id.fragment_collections
						|| v.getId() == R.id.fragment_favorites || v.getId() == R.id.fragment_my_cookbooks
						|| v.getId() == R.id.fragment_list
						|| v.getId() == R.id.fragment_followers || v.getId() == R.id.fragment_upload_cookbook
						|| v.getId() == R.id.dialog_language) {
					if (!Login.isLogged(getActivity())) {

						MelvevioUtils.startActivityAnimated(getActivity(), new Intent(getActivity(), LoginKL.class));

						return;
					}
					select(position, v.getId());
				} else {
					select(position, v.getId());
				}
			}
		}
	}

	/**
	 * Clicks from the list carry no extras.
	 */
	public void select(int position, int viewId) {
		selectItem(position, viewId, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes from the network on every resume, using the token URL built inside
		// updateFromServer.
		updateFromServer(null);
	}

	@Override
	public void onClick(View v) {
		// Shares the debounce window with row clicks and toolbar clicks.
		if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
			return;
		}
		mLastClickTime = SystemClock.elapsedRealtime();
		switch (v.getId()) {
			case R.id.action: {
				if (Login.isLogged(getActivity())) {
					SignUp.open(getActivity(), SignUp.EDIT_MODE);
				} else {
					Tools.toast(getActivity(), getString(R.string.login_for_view_required));
				}
				break;
			}
			case R.id.loginButton: {
				if (Login.isLogged(getActivity())) {

					// Logging out needs the host's mGoogleApiClient, so the host must be
					// MainActivity.
					Login.logout(getActivity(),((MainActivity) getActivity()).mGoogleApiClient, null);
				} else {
					// Login and sign-up are both started with the same request code.
					MelvevioUtils.startActivityForResultAnimated(getActivity(),
							new Intent(getActivity(), LoginKL.class), 2435);
				}
				break;
			}
			case R.id.signUpButton: {
				MelvevioUtils.startActivityForResultAnimated(getActivity(), new Intent(getActivity(), SignUp.class),
						2435);
			}
		}
	}

	/**
	 * Created by login and dismissed by the fragment's own response callbacks, so those callbacks
	 * must only follow a call to login.
	 */
	protected ProgressDialog dialog;

	/**
	 * Posts the credentials map to the login endpoint with this fragment as both listeners, after
	 * cancelling any earlier pending login.
	 */
	public void login(Map<String, String> data) {
		dialog = Tools.getActionProgressIndicator(getActivity(), getString(R.string.logout_dialog_title),
				getString(R.string.login_dialog_msg, getString(R.string.app_name)));

		dialog.show();

		MelvevioUtils.cancelRequests(MelveVio.Requests.LOGIN_REQUEST);

		MelveVio.getInstance()
				.addToRequestQueue(
						new JsonRequest(com.android.volley.Request.Method.POST,
								Api.url("login", null, null, JSONManager.HTTPMethod.Post, -1), data, this, this),
						MelveVio.Requests.LOGIN_REQUEST);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Any failure only closes the dialog and shows a generic error.
		dialog.dismiss();

		Tools.toast(getActivity(), getString(R.string.title_error_general));
	}

	@Override
	public void onResponse(JSONObject response) {
		dialog.dismiss();
		// An "estatus" of Error shows the server's message. REGISTRO and CONFIRMA both open
		// account linking with the full response.
		if (JSONManager.hasValueInObject(response, "estatus", "Error")) {
			try {
				Tools.toast(getActivity(), response.getString("message"));
			} catch (JSONException e) {
			}
		} else if (JSONManager.hasValueInObject(response, "estatus", "REGISTRO")) {
			LinkAccount.open(getActivity(), response);
		} else if (JSONManager.hasValueInObject(response, "estatus", "CONFIRMA")) {
			LinkAccount.open(getActivity(), response);
		} else {
			// A response without "token" is ignored.
			if (JSONManager.hasValidKey(response, "token")) {
				try {
					// When an "error" field is present, codes 2, 3 and 4 open sign-up with the
					// isChefSocial extra and code 1 shows the message. Any other code does
					// nothing.
					if (response.getInt("error") == 2 || response.getInt("error") == 3 || response.getInt("error") == 4) {
						MelvevioUtils.startActivityForResultAnimated(getActivity(),
								new Intent(getActivity(), SignUp.class).putExtra("isChefSocial", true),
								2435);
					} else if (response.getInt("error") == 1) {
						Tools.toast(getActivity(), response.getString("message"));
					}
				} catch (JSONException e) {
					// getInt throws when "error" is absent, and this catch is the path that
					// completes a login. It broadcasts a navigation refresh, starts the logged-in
					// session from the response and reloads the drawer from the server.
					MelvevioUtils.broadcastUpdateNavigation(getActivity(), true);
					LogSession.INSTANCE.initLoggedUser(getActivity(), response);
					updateFromServer(null);
				}
			}
		}
	}
}
