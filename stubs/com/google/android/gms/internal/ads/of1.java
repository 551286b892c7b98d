// Stand-in for the Ads SDK's text helper (the shrunk of1): splits a line into words.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class of1 {

    /**
     * Words are runs of letters and digits; with keepApostrophes an apostrophe belongs to its word,
     * so "'s" stays a word. Everything else separates words.
     */
    public static String[] n(String text, boolean keepApostrophes) {
        ArrayList<String> words = new ArrayList<>();
        int start = -1;
        for (int i = 0; i <= text.length(); i++) {
            boolean inWord = i < text.length() && (Character.isLetterOrDigit(text.charAt(i))
                    || (keepApostrophes && text.charAt(i) == '\''));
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
