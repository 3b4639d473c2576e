package com.melvevio.interfaces;

/**
 * Told when the dialog's action button is pressed.
 */
public interface DialogListener {
    public void onElementListener(boolean pressed);
}
