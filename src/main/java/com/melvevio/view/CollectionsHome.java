/*
 * Shows four tabs in a ViewPager with a TabLayout: favorites, the user's collections, the user's
 * cookbooks and downloaded recipes. setup builds the adapter and selects the tab given by
 * startWith. The adapter creates each page's fragment on demand and keeps a position-to-fragment
 * map of live pages. Activity results received by this fragment are forwarded to every child
 * fragment, so pages that start activities get their results back.
 */
package com.melvevio.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melvevio.composite.Login;
import com.melvevio.ui.TypefaceSpan;
import com.renvovel.R;
import com.renvovel.SavedRecipe;

import java.util.List;
import java.util.Locale;

public class CollectionsHome extends ViewHome {
    public static final String CHILD_FRAGMENT = "CollectionsHomeChild";
    private static final String KIWI_TAG = CollectionsHome.class.getSimpleName();
    CollectionsHomeAdapter myProfileAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collections_home, container, false);
        setup(view, savedInstanceState);
        Log.e("instantiated in ", KIWI_TAG);
        return view;
    }

    public CollectionsHomeAdapter getMyProfileAdapter() {
        return myProfileAdapter;
    }

    @Override
    public void setup(View view, Bundle savedInstanceState) {
        mViewPager = view.findViewById(R.id.pager);
        // Four pages need at most three offscreen neighbours, so a limit of 4 keeps every tab's
        // fragment alive while swiping.
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout = view.findViewById(R.id.tabLayout);
        View separator = view.findViewById(R.id.separator);
        separator.setVisibility(View.GONE);
        myProfileAdapter = new CollectionsHomeAdapter(getChildFragmentManager());
        mViewPager.setAdapter(myProfileAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        int current_inicio = 0;
        // Values 0 to 3 select the same tab index; any other startWith leaves the first tab
        // selected.
        switch (startWith) {
            case 0:
                current_inicio = 0;
                break;
            case 1:
                current_inicio = 1;
                break;
            case 2:
                current_inicio = 2;
                break;
            case 3:
                current_inicio = 3;
                break;
        }
        mViewPager.setCurrentItem(current_inicio);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child pages are driven by the child fragment manager, so results are forwarded to each
        // of them; null entries are skipped.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public class CollectionsHomeAdapter extends FragmentStatePagerAdapter {

        /**
         * Must equal the number of cases in getItem and the length of tabTitles, or getPageTitle
         * indexes past the array.
         */
        final int PAGE_COUNT = 4;
        /// Tabs titles
        private String[] tabTitles = new String[]{getString(R.string.title_favorites).toUpperCase(Locale.getDefault()), getString(R.string.title_my_collections).toUpperCase(Locale.getDefault()), getString(R.string.title_my_cookbooks).toUpperCase(Locale.getDefault()), getString(R.string.dowload_recipe_label).toUpperCase(Locale.getDefault())};
        /**
         * Holds only the pages that currently exist, so getRegisteredFragment returns null for a
         * page that is not instantiated.
         */
        public SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

        public CollectionsHomeAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: // Fragment # 0
                    // Favorites
                    return Collecctions.newInstance(0, Login.getUID(getActivity()), true);
                case 1: // Fragment # 1
                    // My Collections
                    return Collecctions.newInstance(1, Login.getUID(getActivity()), true);
                case 2: // Fragment # 2
                    // My Cookbooks
                    Bundle bundle = new Bundle();
                    // The cookbooks tab reuses ClasificationFragment in MY_COOKBOOKS mode, passed
                    // through the arguments bundle.
                    bundle.putInt("adapterMode", Clasification.MY_COOKBOOKS);
                    return fragment = Fragment.instantiate(getContext(), ClasificationFragment.class.getName(), bundle);
                case 3:
                    return SavedRecipe.newInstance();
                default:
                    // Unreachable while getCount returns 4.
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            SpannableString sb = new SpannableString(tabTitles[position]);
            // Each call builds a new span, so each title is styled with the "trebuchet" typeface
            // and the muted gray colour.
            TypefaceSpan typefaceSpan = new TypefaceSpan(getActivity(), "trebuchet", R.color.muted_gray);
            sb.setSpan(typefaceSpan, 0, tabTitles[position].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return sb;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may return a fragment restored from saved state instead of calling getItem, so
            // the map is filled here and not in getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The entry is removed before the adapter destroys the page, so the map never holds a
            // destroyed fragment.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

    }
}
