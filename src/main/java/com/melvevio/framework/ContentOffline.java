package com.melvevio.framework;

import android.text.TextUtils;

import com.melvevio.DataBase.AppDataBase;
import com.melvevio.Entities.DataRecipe;

import java.util.List;

/**
 * Lookups of the recipes saved for offline use.
 */
public class ContentOffline {

    /**
     * True when a recipe with recipeKey is saved.
     */
    public static boolean existKey(AppDataBase dataBase, String recipeKey) {
        return getPositionRecipe(dataBase, recipeKey) >= 0;
    }

    /**
     * The index of the recipe with recipeKey in RecipeDao().getContentRecipe(), or -1.
     */
    public static int getPositionRecipe(AppDataBase dataBase, String recipeKey) {
        List<DataRecipe> recipes = dataBase.RecipeDao().getContentRecipe();
        for (int i = 0; i < recipes.size(); i++) {
            if (TextUtils.equals(recipes.get(i).getRecipeKey(), recipeKey)) {
                return i;
            }
        }
        return -1;
    }
}
