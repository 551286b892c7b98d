// Stand-in for the Ads SDK's text helper (the shrunk of1): splits a line into words.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class of1 {

    /**
     * Words are runs of letters and digits; a combining mark (a Devanagari vowel sign or virama)
     * belongs to the word it follows, and with keepApostrophes an apostrophe belongs to its word,
     * so "'s" stays a word. Everything else separates words.
     */
    public static String[] n(String text, boolean keepApostrophes) {
        ArrayList<String> words = new ArrayList<>();
        int start = -1;
        for (int i = 0; i <= text.length(); i++) {
            int type = i < text.length() ? Character.getType(text.charAt(i)) : -1;
            boolean inWord = i < text.length() && (Character.isLetterOrDigit(text.charAt(i))
                    || (keepApostrophes && text.charAt(i) == '\'')
                    || (start >= 0 && (type == Character.NON_SPACING_MARK || type == Character.COMBINING_SPACING_MARK)));
            if (inWord && start < 0) {
                start = i;
            } else if (!inWord && start >= 0) {
                words.add(text.substring(start, i));
                start = -1;
            }
        }
        return words.toArray(new String[0]);
    }
}
