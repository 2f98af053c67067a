/*
 * Holds a permission name string as a constant that other code can reference.
 */
package com.torrador.hisnmuslim;

public final class Manifest {

    public static final class permission {
        public static final String MEDIA_CONTENT_CONTROL = "android.permission.MEDIA_CONTENT_CONTROL";
    }
}
