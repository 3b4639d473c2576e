package com.melvevio.base;

import androidx.fragment.app.DialogFragment;

/**
 * Common parent of the app's dialog fragments (BaseAlertDialog, HTMLDialog). They use only the
 * DialogFragment API.
 */
public class BaseDialogFragment extends DialogFragment {

    public BaseDialogFragment() {
        super();
    }
}
