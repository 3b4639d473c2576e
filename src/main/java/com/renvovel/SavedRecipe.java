/*
 * Lists the recipes stored in the local Room database in a grid, opens one on tap, and deletes one
 * with its downloaded video after confirmation. onViewCreated opens the database; initRecycler
 * then copies the rows into listRecipes through getRecipes and binds them to an OfflineAdapter, or
 * shows the empty state when there are none. The click and delete handlers both index by adapter
 * position, which matches the order of getContentRecipe because listRecipes is built in that
 * order. Closing the delete dialog rebuilds the list, and onDestroyView closes the database.
 */
package com.renvovel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.facebook.FacebookSdk;
import com.melvevio.DataBase.AppDataBase;
import com.melvevio.Entities.DataRecipe;
import com.melvevio.adapter.BaseAdapter;
import com.melvevio.adapter.OfflineAdapter;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.BaseFragment;
import com.melvevio.framework.ActionBarUtils;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.view.Recipe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class SavedRecipe extends BaseFragment {

    RecyclerView mRecycler;
    GridLayoutManager mLayoutManager;
    OfflineAdapter mAdapter;
    /**
     * Rebuilt from the database on each initRecycler call; the adapter and both item listeners
     * read from it by position.
     */
    public ArrayList<OfflineAdapter.OfflineRecipes> listRecipes = new ArrayList<>();
    AppDataBase appDataBase;

    public static SavedRecipe newInstance(){
        return new SavedRecipe();
    }

    @Override
    public void setup(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_saved_recipe, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ActionBarUtils.setTitle(
                getActivity(),
                ((AppCompatActivity)getActivity()).getSupportActionBar(),
                getString(R.string.dowload_recipe_label),
                0,
                true
        );
      
        // Opened for each view and closed in onDestroyView. Main-thread queries are allowed
        // because the count, read and delete calls below run synchronously on the UI thread. A
        // schema version without a migration makes Room recreate the database, which discards
        // saved recipes.
        appDataBase = Room.databaseBuilder(getActivity(), AppDataBase.class, Constants.BD_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
        initViews(view);

        // The progress state is replaced inside initRecycler by either the grid or the empty
        // state.
        showProgress();
        initRecycler(view);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (appDataBase != null) {
            appDataBase.close();
        }
    }

    private void initRecycler(View view) {
        // With no rows the grid is never set up and the empty state is shown instead.
        if (appDataBase.RecipeDao().count() > 0) {
            initLayoutManager();

            mRecycler = view.findViewById(R.id.rcv);
            if (mLayoutManager == null) {
                initLayoutManager();
                mRecycler.setLayoutManager(mLayoutManager);
            }else {
                mRecycler.setLayoutManager(mLayoutManager);
            }
            // Cleared before refilling so that a rebuild after a deletion does not append the same
            // rows a second time.
            listRecipes.clear();
            getRecipes();

            mAdapter = new OfflineAdapter(listRecipes, getContext());
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    OfflineAdapter.OfflineRecipes RecipeItem = listRecipes.get(position);
                    Log.e("gio Data", "recipe click" + RecipeItem.getT());

                    // The recipe opens in local mode whenever the device is offline, and always as
                    // not purchased.
                    Intent offline=new Intent(getContext(),Recipe.class)
                            .putExtra("nombre",RecipeItem.getTitles())
                            .putExtra("clave", RecipeItem.getT())
                            .putExtra("local", !InternetConnection.isOnline(FacebookSdk.getApplicationContext()));
                    offline.putExtra("isPurchased", false);
                    MelvevioUtils.startActivityAnimated(getActivity(),offline);
                }
            });

            mAdapter.setDelete(new BaseAdapter.OnItemDeleteClickListener() {
                @Override
                public void onDelete(View view, final int position) {
                    // Reads the row at the tapped position from the DAO list; this matches the
                    // tapped card only while that list keeps the order listRecipes was built from.
                    final DataRecipe recipe = appDataBase.RecipeDao().getContentRecipe().get(position);
                    final String uriVideoOffline = recipe.uriVideo;
                    Dialog dialog =  showDelateDialog(position,uriVideoOffline);
                    dialog.show();
                    // Runs whenever the dialog is dismissed and re-reads the database, so a
                    // deleted recipe disappears or the empty state appears.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            initRecycler(getView());
                        }
                    });
                }
            });
            mRecycler.setAdapter(mAdapter);
            showMainContainer();

        } else {
            showEmpty();
        }
    }

    /**
     * Four columns on tablets, two otherwise.
     */
    private void initLayoutManager() {
        if (BaseActivity.isTablet(getContext())) {
            mLayoutManager = new GridLayoutManager(getContext(), 4);
        } else {
            mLayoutManager = new GridLayoutManager(getContext(), 2);
        }
    }

    /**
     * Copies each stored DataRecipe into the adapter's OfflineRecipes model in database order; the
     * video URI is passed to setHasvideo unchanged.
     */
    private void getRecipes() {
        for (int i = 0; i < appDataBase.RecipeDao().count(); i ++) {
            DataRecipe recipe = appDataBase.RecipeDao().getContentRecipe().get(i);
            OfflineAdapter.OfflineRecipes OfflineRecipes = new OfflineAdapter.OfflineRecipes();

            OfflineRecipes.setImages(recipe.getImageRecipe());
            OfflineRecipes.setRaiting(recipe.getRaitingRecipe());
            OfflineRecipes.setT(recipe.getRecipeKey());
            OfflineRecipes.setTitles(recipe.getNameRecipe());
            OfflineRecipes.setSubtitles(recipe.getCheff());
            OfflineRecipes.setHasvideo(recipe.getUriVideo());

            listRecipes.add(OfflineRecipes);
        }
    }

    /**
     * Builds the confirmation dialog. The positive button removes the stored video file, if any,
     * and then the database row at position.
     */
    public Dialog showDelateDialog(final int position, final String uriVideoOffline) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        try{
            builder.setTitle(R.string.delete_Recipe_title);
            builder.setMessage(R.string.delate_Recipe)
                    .setPositiveButton(R.string.delate_positive, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // "empty" marks a recipe saved without a video, so no file deletion is
                            // tried. Otherwise the path is deleted first; while the file still
                            // exists, its canonical path is tried next, and then an app-private
                            // file with the same name.
                            if(!uriVideoOffline.equals("empty")) {
                                File fdel = new File(uriVideoOffline);
                                fdel.delete();
                                if (fdel.exists()) {
                                    try {
                                        fdel.getCanonicalFile().delete();
                                    } catch (IOException e) {
                                        Log.e("DelateFile", e.toString());
                                    }
                                    if (fdel.exists()) {
                                        FacebookSdk.getApplicationContext().deleteFile(fdel.getName());
                                    }
                                }
                            }
                            // The row is found again by position and deleted by its id; this
                            // happens before the dismiss listener rebuilds the list.
                            appDataBase.RecipeDao().deleteById(appDataBase.RecipeDao().getContentRecipe().get(position).getId());
                            Toast.makeText(FacebookSdk.getApplicationContext(), getText(R.string.ingredient_cookbook_error), Toast.LENGTH_SHORT).show();
                            }
                    })
                            .setNegativeButton(R.string.delate_negative, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
        }catch (Exception e){}
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
