/*
 * Shows a user profile fragment in one of two modes: the signed-in user's own profile or another
 * user's, keyed by mClave. In setup, the own profile can fill its header straight from the cached
 * login data, while another user's profile always fetches the client record over Volley, with the
 * fragment itself as listener. The response fills the follower counts and images, and for another
 * user it also puts the full name in the action bar. Each mode has its own pager adapter whose
 * pages all receive mClave. The inherited startWith value chooses the first tab shown.
 */
package com.melvevio.view;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.melvevio.composite.CircleTransform;
import com.melvevio.composite.Login;
import com.melvevio.framework.ActionBarUtils;
import com.melvevio.framework.Api;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.ui.LabelView;
import com.melvevio.ui.TypefaceSpan;
import com.renvovel.MelveVio;
import com.renvovel.R;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityHome extends ViewHome implements Response.Listener<JSONObject>,Response.ErrorListener
{
    private static final String KIWI_TAG = ActivityHome.class.getSimpleName();
    /**
     * Profile key sent in the API URL and passed to every child page; it stays empty until
     * onCreate reads it.
     */
    String	mClave = "";
    /**
     * Chooses own-profile or other-user behaviour in the menu, setup, updateUI and onResponse.
     */
    boolean	isSelfProfile = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.e("instantiated in ",KIWI_TAG);

        // Saved state is read before arguments, so a recreated fragment keeps the values stored in
        // onSaveInstanceState. With neither, the defaults remain: an empty key and other-user
        // mode.
        if(savedInstanceState != null)
        {
            isSelfProfile	= savedInstanceState.getBoolean("self");
            mClave		= savedInstanceState.getString("mClave");
        }
        else if (getArguments() != null)
        {
            mClave		= getArguments().getString("mClave");
            isSelfProfile	= getArguments().getBoolean("self");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Only the own profile gets the activity menu and a toolbar title, taken from the optional
        // "title" argument or else the default string.
        if(isSelfProfile)
        {
            String defaultTitle = getString(R.string.title_activity);

            String title;
            if(getArguments().containsKey("title"))
                title = getArguments().getString("title");
            else
                title = defaultTitle;

            inflater.inflate(R.menu.activity, menu);
            ActionBarUtils.setTitle(getActivity(), ((AppCompatActivity) getActivity()).getSupportActionBar(), title, 0, false);
        }
        else
        {
            // Another user's title is set later, in onResponse, from the name in the fetched
            // record.
            inflater.inflate(R.menu.empty, menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public  boolean onOptionsItemSelected(MenuItem item)
    {
        // A selection rejected by the 1000 ms guard returns false, so it is reported as not
        // handled.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
            return false;

        mLastClickTime = SystemClock.elapsedRealtime();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
            // setup runs before the view is returned, so getView() is still null at this point.
            // That is why setup hands rootView directly to updateUI.
            View view = inflater.inflate(R.layout.fragment_activity_home, container, false);
            setup(view,savedInstanceState);
            return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in onCreate.
        outState.putBoolean("self", isSelfProfile);
        outState.putString("mClave", mClave);
    }

    @Override
    public void setup(View rootView,Bundle savedinstancestate)
    {
            mViewPager		= rootView.findViewById(R.id.pager);
            // A limit of 3 keeps up to three pages on each side alive, so every page of either
            // adapter (three at most) stays created while swiping.
            mViewPager.setOffscreenPageLimit(3);
            mTabLayout		= rootView.findViewById(R.id.tabLayout);

            rootView.findViewById(R.id.separator).setVisibility(View.GONE);

            if(!isSelfProfile)
            {
                // The request is queued before the adapter is set; its response arrives later, on
                // the Volley callback.
                load();
                final AnotherProfileAdapter mAdapter	= new AnotherProfileAdapter(getChildFragmentManager());
                mViewPager.setAdapter(mAdapter);
            }
            else
            {
                // With a valid user cache the header is filled at once and no request is made;
                // only an invalid cache leads to load().
                if (Login.isValidUserCache(getActivity()))
                {
                    JSONObject mJSONObject;
                    if (( mJSONObject = Login.getUserCache(getActivity())) != null)
                    {
                        Log.e("User", mJSONObject.toString());
                        updateUI(rootView, mJSONObject);
                    }
                }
                else
                    load();

                final MyProfileAdapter mAdapter		= new MyProfileAdapter(getChildFragmentManager());
                mViewPager.setAdapter(mAdapter);
            }

        mTabLayout.setupWithViewPager(mViewPager);

        // An analytics event is sent each time the view is set up.
        GoogleAnalytics.sendCustomEventToFirebase(getContext(),"see_profile","perfil",null);

	//Allow to switch activityTab
            int indexTab = 0;
            // Maps startWith to a page: 1 goes to 2; 0 and 4 go to 1; 2, 3 and any other value go
            // to 0. For the own profile, page 2 is the followers tab and page 1 the following tab.
            switch (startWith)
            {
                case 1:
                    indexTab = 2;
                    break;

                case 2:
                    indexTab = 0;
                    break;

                case 3:
                    indexTab = 0;
                    break;
                case 4:
                    indexTab = 1;
                    break;

                case 0:
                    indexTab = 1;
                    break;

                default:
                    indexTab = 0;
                    break;
            }
            mViewPager.setCurrentItem(indexTab);
    }

    public void load()
    {
        // Url de la API y parametros
            mUrl	= Api.getUrlV6("client",null,mClave,null,0,getActivity());

            // With a null body, JsonObjectRequest sends a GET to mUrl; this fragment receives both
            // success and error. Caching is off, so each load asks the server again.
            final JsonObjectRequest mRequest = new JsonObjectRequest(mUrl, null, this, this);
            mRequest.setShouldCache(false);
            // Cancelling the tag before queueing means a repeated load replaces the earlier
            // request under the same tag. onDestroy cancels that same tag.
            MelvevioUtils.cancelRequests(MelveVio.Requests.ACTIVITY_HOME_REQUEST);
            MelveVio.getInstance().addToRequestQueue(mRequest, MelveVio.Requests.ACTIVITY_HOME_REQUEST);
    }

    @Override
    public void onDestroy()
    {
            MelvevioUtils.cancelRequests(MelveVio.Requests.ACTIVITY_HOME_REQUEST);
            super.onDestroy();
    }

    public void updateUI(View rootView, JSONObject jsonObject)
    {
            if(rootView != null)
            {
                // setText is inherited; it fills each label from the JSON under the given key.
                setText((LabelView)rootView.findViewById(R.id.chefFollowing),jsonObject, "quantityfollowing");
                setText((LabelView)rootView.findViewById(R.id.chefFollowers),jsonObject, "quantityfollowers");

                try
                {
                    String avatar;
                    String bgImage = "";
                    // For the own profile, the cached image is used when valid, otherwise the JSON
                    // "avatar". For another user, the avatar comes from JSON, plus "bgimage" only
                    // when present and not null. The own profile therefore never loads a
                    // background.
                    if(isSelfProfile)
                    {
                        if (Login.isValidUserImageCache(getActivity()))
                            avatar = Login.getUserCacheImage(getActivity());
                        else
                            avatar = jsonObject.getString("avatar");
                    }
                    else
                    {
                        avatar = jsonObject.getString("avatar");

                        if(jsonObject.has("bgimage") && !jsonObject.isNull("bgimage"))
                            bgImage = jsonObject.getString("bgimage");
                    }
                    // While loading, and again on failure, the placeholder is shown; the loaded
                    // image is cropped to a circle by CircleTransform.
                    Glide.with(getActivity()).
                            load(avatar).
                            error(R.drawable.ic_user_placeholder).
                            placeholder(R.drawable.ic_user_placeholder).
                            transform(new CircleTransform(getActivity())).
                            into((ImageView) rootView.findViewById(R.id.chefUserImage));

                    // An empty bgImage skips the load and leaves whatever the layout shows.
                    if (!bgImage.isEmpty())
                    {
                        Glide.with(getActivity()).
                                load(bgImage).
                                into((ImageView) rootView.findViewById(R.id.background_chef_image));
                    }
                }
                catch (Exception e)
                {

                }
            }
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
            Log.e("exeption", error.toString());
    }

    @Override
    public void onResponse(JSONObject result)
    {
        Log.e("resultActivityHome", result.toString());

        if(result != null)
        {
            try
            {
                // getView() is null once the view is gone; updateUI then does nothing.
                updateUI(getView(),result);
            }
            catch (Exception e){}

            if (!isSelfProfile)
            {
                if(((AppCompatActivity) getActivity()).getSupportActionBar()!= null)
                {
                    // Builds the title, e.g. firstname "Ana" and lastname "Ruiz" give "Ana Ruiz".
                    // A missing firstname leaves "", so the same record would give " Ruiz".
                    String firstname = "";
                    try
                    {
                        firstname = result.getString("firstname");
                    } catch (JSONException e)
                    {
                    }

                    if (JSONManager.hasValidKey(result, "lastname"))
                    {
                        try
                        {
                            firstname += " " + result.getString("lastname");
                        } catch (JSONException e)
                        {
                        }
                    }

                    ActionBarUtils.setTitle(getActivity(), ((AppCompatActivity) getActivity()).getSupportActionBar(), firstname, 0, false);
                }
            }
        }
    }

    /**
     * Own-profile pages: position 0 is ProfileSection type 2, 1 is type 0, and 2 is type 1, under
     * the activity, following and followers titles. The titles are upper-cased in the default
     * locale. They are built with getString when the adapter is constructed, so it must be created
     * while the fragment is attached.
     */
    public class MyProfileAdapter extends FragmentPagerAdapter
    {
        final int PAGE_COUNT = 3;
        final private String tabTitles[] = new String[] { getString(R.string.title_activity).toUpperCase(Locale.getDefault()),
                                                          getString(R.string.user_profile_following).toUpperCase(Locale.getDefault()),
                                                          getString(R.string.user_profile_followers).toUpperCase(Locale.getDefault())};

        public MyProfileAdapter(FragmentManager fm) 
        {
            super(fm);
        }

            @Override
            public int getCount() 
            {
                return PAGE_COUNT;
            }

            @Override
            public Fragment getItem(int position) 
            {
                Log.e("Miclave", "" + mClave);

                Fragment fr = null;
                // Positions outside 0 to 2 yield null.
                switch (position)
                {
                    case 0:
                        fr = ProfileSection.getInstance(2,mClave);
                    break;

                    case 1:
                        fr = ProfileSection.getInstance(0,mClave);
                        break;

                    case 2:
                        fr = ProfileSection.getInstance(1,mClave);
                    break;
                }
                return fr;
            }

            @Override
            public CharSequence getPageTitle(int position)
            {
                // The typeface span covers the whole title, from 0 to its length.
                SpannableString spannableString = new SpannableString(tabTitles[position]);
                spannableString.setSpan(new TypefaceSpan(getActivity(), "trebuchet", R.color.muted_gray), 0,
                        tabTitles[position].length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
        }
    }

    /**
     * Another user's pages: a classification list with mode 7 and a collections list with mode 1,
     * both for mClave.
     */
    public class AnotherProfileAdapter extends FragmentPagerAdapter
    {
        final int PAGE_COUNT = 2;
        final private String tabTitles[] = new String[] { getString(R.string.cookcook_chef_cookbooks).toUpperCase(Locale.getDefault()),
                                                          getString(R.string.cookcook_chef_collections).toUpperCase(Locale.getDefault())};

        public AnotherProfileAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public int getCount()
        {
            return PAGE_COUNT;
        }

        @Override
        public Fragment getItem(int position)
        {
            Fragment fr = null;
            switch (position)
            {
                case 0:
                    // Each case returns at once; fr stays null and is only returned for positions
                    // outside 0 and 1.
                    return ClasificationFragment.getInstance("", mClave,  7, null, null, false, null);
                case 1:
                    return Collecctions.newInstance( 1, mClave, isSelfProfile);
            }
            return fr;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            SpannableString spannableString = new SpannableString(tabTitles[position]);
            spannableString.setSpan(new TypefaceSpan(getActivity(), "trebuchet", R.color.muted_gray), 0,
                    tabTitles[position].length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }
}
