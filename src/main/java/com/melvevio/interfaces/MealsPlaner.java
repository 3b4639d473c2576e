package com.melvevio.interfaces;

/**
 * Receives the recipe picked in a planner list.
 */
public interface MealsPlaner {
    public void listener(Object recipe);
}
