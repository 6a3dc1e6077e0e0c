/*
 * Computes a Base64 hash of the app's own signing certificate with a caller-chosen digest
 * algorithm, returning null when it cannot.
 */
package com.ru.notifications.vk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

public class KeyHashHelper {
    public static String getKeyHash(Context context, String hashAlgorithm) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // The loop returns on its first pass, so only the first signature is hashed; an empty
            // array skips the loop and ends in null.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance(hashAlgorithm);
                md.update(signature.toByteArray());
                // Base64.DEFAULT leaves line wrapping on, so the result ends with a newline.
                return new String(Base64.encode(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            // Key hash unavailable; fall through to null
        }
        // Reached after any exception, such as an unknown algorithm name, or when there are no
        // signatures.
        return null;
    }
}
