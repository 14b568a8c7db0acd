// Stand-in for the AMap location result type (no members are read by the app).
package com.zaiten.amaplocation;

/**
 * Holds no fields here, unlike AMap's location result.
 */
public class AMapLocationWrapper {
}
