/*
 * Holds the app's version code as a single public, non-final static int.
 */
package com.dravetix.learnkoreantopik.constants;

public class AppVersion {
    public static int versionCode = 181000;
}
