package com.melvevio.interfaces;

/**
 * Receives the element clicked in a list.
 */
public interface GlobalClickListener {
    public void listener(Object element);
}
