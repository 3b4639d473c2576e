package com.melvevio.interfaces;

import com.melvevio.Aplication.IngredientStatus;
import com.melvevio.data.Models.ShoppingListModels;

/**
 * Actions on the shopping list's ingredients and recipes. Lists without recipe rows need not
 * handle the recipe actions.
 */
public interface ActionsShoppingList {
    public void changeStatusIngredient(IngredientStatus status, boolean checked, ShoppingListModels.Ingredient item);

    public void discardIngredient(IngredientStatus status, ShoppingListModels.Ingredient item);

    public default void discardRecipe(int key) {
    }

    public default void goToRecipe(int key) {
    }
}
