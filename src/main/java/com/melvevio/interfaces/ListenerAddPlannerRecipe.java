package com.melvevio.interfaces;

/**
 * Receives the meal (AppConstants BREAKFAST..SNACK, 5 for none) and the "yyyy-MM-dd" date chosen
 * to add a recipe to the planner.
 */
public interface ListenerAddPlannerRecipe {
    public void listener(int typeFood, String date);
}
