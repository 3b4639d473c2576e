package com.renvovel;

/**
 * Ids of the data-binding variables of the app's layouts, as passed to
 * ViewDataBinding.setVariable by the *BindingImpl classes.
 */
public class BR {
  public static final int _all = 0;

  public static final int billingViewModel = 1;

  public static final int shoppingListViewModel = 2;

  public static final int subscriptionViewModel = 3;
}
