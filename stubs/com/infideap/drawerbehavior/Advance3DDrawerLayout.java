/*
 * Stand-in for the drawer-behavior library's 3D drawer (not served): a DrawerLayout that keeps the
 * 3D settings of the content view for each drawer side.
 */
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

public class Advance3DDrawerLayout extends DrawerLayout {

    public float viewScale;
    public float radius;
    public float viewElevation;
    public float viewRotation;

    public Advance3DDrawerLayout(Context context) {
        super(context);
    }

    public Advance3DDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewScale(int gravity, float scale) {
        viewScale = scale;
    }

    public void setRadius(int gravity, float radius) {
        this.radius = radius;
    }

    public void setViewElevation(int gravity, float elevation) {
        viewElevation = elevation;
    }

    public void setViewRotation(int gravity, float rotation) {
        viewRotation = rotation;
    }
}
