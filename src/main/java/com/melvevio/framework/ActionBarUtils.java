/*
 * Static helpers that style action bar and toolbar titles and subtitles with a "trebuchet"
 * TypefaceSpan in the given colour, and set icons on the sort menu items. Each setTitle overload
 * resolves the text first, optionally replacing it with the activity's label, then wraps the whole
 * string in one span before handing it to the bar. The overloads differ in how much fallback they
 * apply to the passed text.
 */
package com.melvevio.framework;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.melvevio.ui.TypefaceSpan;
import com.renvovel.R;

public class ActionBarUtils {

	public static void setTitle(Activity context, ActionBar actionBar,
			String title_text, int color, boolean activity_name) {
		// Null or empty text falls back to the app name, so the bar is never left untitled.
		if (TextUtils.isEmpty(title_text)) {
			title_text = context.getString(R.string.app_name);
		}

		// A title of exactly "." is shown as a single space, giving a blank-looking title.
		if (TextUtils.equals(title_text, ".")) {
			title_text = " ";
		}

		// When activity_name is true, the activity's label replaces whatever text was passed or
		// substituted above; if the lookup or getString throws, the stack trace is printed and the
		// earlier text is kept.
		if (activity_name) {
			try {
				ActivityInfo activityInfo = context.getPackageManager()
						.getActivityInfo(context.getComponentName(), 0);
				title_text = context.getResources().getString(
						activityInfo.labelRes);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		SpannableString s = new SpannableString(title_text);
		// The span covers index 0 to length, so every character gets the font and colour;
		// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
		s.setSpan(
				new TypefaceSpan(context, "trebuchet", color),
				0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		actionBar.setTitle(s);
	}
	
    /**
     * Unlike the first overload, this one has no empty-text fallback and no "." substitution, and
     * it also sets the bar's logo from the icon resource.
     */
    public static void setTitle(Activity context, ActionBar actionBar, String title_text, int color, boolean activity_name, int icon) {

        if (activity_name) {
            try {
                ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(context.getComponentName(), 0);
                title_text = context.getResources().getString(activityInfo.labelRes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        SpannableString s = new SpannableString(title_text);
        s.setSpan(new TypefaceSpan(context, "trebuchet", color), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionBar.setLogo(icon);
        actionBar.setTitle(s);
        
    }
    
    /**
     * The Toolbar variant applies the empty-text fallback but not the "." substitution.
     */
    public static void setTitle(Activity context, Toolbar actionBar,String title_text, int color, boolean activity_name) {
		if (TextUtils.isEmpty(title_text)) {
			title_text = context.getString(R.string.app_name);
		}

		if (activity_name) {
			try {
				ActivityInfo activityInfo = context.getPackageManager()
						.getActivityInfo(context.getComponentName(), 0);
				title_text = context.getResources().getString(
						activityInfo.labelRes);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		SpannableString s = new SpannableString(title_text);
		s.setSpan(
				new TypefaceSpan(context, "trebuchet", color),
				0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		actionBar.setTitle(s);
	}
	
	public static void setSubTitle(Activity context, ActionBar actionBar, String subTitle, int color) {
		// An empty subtitle falls back to the app name, the same rule the titles use.
		if(TextUtils.isEmpty(subTitle)){
			subTitle = context.getString(R.string.app_name);
		}
		SpannableString s = new SpannableString(subTitle);
		s.setSpan(new TypefaceSpan(context, "trebuchet",color), 0,s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		actionBar.setSubtitle(s);
	}

	public static void updateFilter(Resources resources, Menu menu) {
		// A null menu returns before any item is looked up.
		if (menu == null) {
			return;
		}
		// ====> default
		updateItem(menu, resources, R.id.action_sort_newest,
                R.drawable.super_list_checkbox_selector);

		// ====> sort
		updateItem(menu, resources, R.id.action_sort_most_commented,
                R.drawable.super_list_checkbox_selector);
		// All three sort items get the same checkbox selector drawable.
		updateItem(menu, resources, R.id.action_sort_most_recommended,
                R.drawable.super_list_checkbox_selector);
	}

	public static void updateItem(Menu menu, Resources resource, int resId,
			int drawable) {
		MenuItem item = menu.findItem(resId);
		// Ids not present in this menu are skipped silently.
		if (item != null) {
			item.setIcon(resource.getDrawable(drawable));
		}
	}
}
