package com.syderel.sa.stores;

import android.app.Activity;

import com.syderel.sa.home.SignedInTest;

/** One tab of the main screen for the seeded user, reached through the login and the bottom navigation. */
public abstract class TabTest extends SignedInTest {

    protected Activity openTab(int item) {
        Activity main = signIn();
        tab(main, item);
        return main;
    }
}
