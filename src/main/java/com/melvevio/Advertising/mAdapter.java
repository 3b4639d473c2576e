package com.melvevio.Advertising;

import android.os.Bundle;

/**
 * The app's ad mediation adapter. Its builder makes the extras bundle sent with a banner request
 * to the custom event (mCustomEventBanner).
 */
public class mAdapter {

    public static final String INCOME_KEY = "income";
    public static final String AWESOME_SAUCE_KEY = "awesome_sauce";

    public static final class MediationExtrasBundleBuilder {

        private int income;
        private boolean shouldAddAwesomeSauce;

        public MediationExtrasBundleBuilder setIncome(int income) {
            this.income = income;
            return this;
        }

        public MediationExtrasBundleBuilder setShouldAddAwesomeSauce(boolean shouldAddAwesomeSauce) {
            this.shouldAddAwesomeSauce = shouldAddAwesomeSauce;
            return this;
        }

        public Bundle build() {
            Bundle extras = new Bundle();
            extras.putInt(INCOME_KEY, income);
            extras.putBoolean(AWESOME_SAUCE_KEY, shouldAddAwesomeSauce);
            return extras;
        }
    }
}
