package com.galrotix.fruitheroline.libcocos2dx;

/**
 * Place holder for the real R.
 */
public final class R {
    private R() {
    }
}
