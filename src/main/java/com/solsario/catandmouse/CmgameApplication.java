/*
 * Loads the megjb native library when the application process starts, before any activity is
 * created.
 */
package com.solsario.catandmouse;

import android.app.Application;

public class CmgameApplication extends Application {
    
    @Override
    public void onCreate() {
        System.loadLibrary("megjb");
    }
}
