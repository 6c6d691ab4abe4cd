/*
 * Declares a single back-press hook whose boolean result reports whether the press was handled.
 */
package com.mitazo.pta.interfaces;

public interface Backable {
    boolean onBackPressed();
}
