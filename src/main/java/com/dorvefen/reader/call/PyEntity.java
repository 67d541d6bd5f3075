/*
 * Gives each name an index letter: letterOf looks the name up in one ICU AlphabeticIndex for
 * Locale.CHINA, built once when the nested Index class first loads, and the city beans return that
 * letter from getPinyin.
 */
package com.dorvefen.reader.call;

import android.icu.text.AlphabeticIndex;
import android.os.Build;

import java.util.Locale;

/**
 * A row of a letter-indexed list: getPinyin() is its index letter, "A" to "Z" or "#".
 */
public interface PyEntity {

    String getPinyin();

    static String letterOf(String name) {
        // Null or empty names, and devices below API 24, which lacks android.icu, get "#".
        if (name != null && name.length() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                String label = Index.INDEX.getBucket(Index.INDEX.getBucketIndex(name)).getLabel();
                // Any other label, or any thrown error, also ends in "#".
                if (label.length() == 1 && label.charAt(0) >= 'A' && label.charAt(0) <= 'Z') {
                    return label;
                }
            } catch (Throwable ignored) {
            }
        }
        return "#";
    }

    final class Index {
        static final AlphabeticIndex.ImmutableIndex<Object> INDEX = new AlphabeticIndex<>(Locale.CHINA).buildImmutableIndex();
    }
}
