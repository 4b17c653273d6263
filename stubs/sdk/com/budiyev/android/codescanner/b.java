/*
 * Stand-in for the budiyev code scanner's frame decoder, which the scanner's camera settings copy
 * (unnamed/CameraConfig) keeps under the obfuscated name b; the library is not served. CameraConfig
 * only holds it, so it has no members.
 */
package com.budiyev.android.codescanner;

public final class b {
}
