/*
 * Holds one permission name string inside this package's namespace.
 */
package com.qualenex.apps.englishkidslearning;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.qualenex.apps.englishkidslearning.permission.C2D_MESSAGE";
    }
}
