package com.renteren.main.ads;

import android.app.Activity;
import android.app.Application;

/**
 * The application: holds the screen that currently handles the ad callbacks (the splash sets
 * itself here).
 */
public class MyApplication extends Application {

    public Activity adsHelper;

}
