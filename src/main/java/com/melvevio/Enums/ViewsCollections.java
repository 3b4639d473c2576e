/*
 * Lists five view kinds, each carrying a fixed integer from 0 to 4, which viewValue returns.
 */
package com.melvevio.Enums;

public enum ViewsCollections {
    SPACER(0), COLLECTIONPRO(1), RECIPEBOOK(2), TITLE_SECTION(3),RECIPE_PRO(4);

    private int intValueview;

    private ViewsCollections(int value) {
        intValueview = value;
    }


    public int viewValue() {
        return this.intValueview;
    }

}
