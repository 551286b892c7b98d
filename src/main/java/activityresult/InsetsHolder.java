/*
 * Holds four loosely typed fields: storage, helper, limit and size. Their meaning depends on which
 * constructor built the object. computeHash sorts the given entries and normalizes the text each
 * one points to. It gathers distinct groups of size consecutive words until limit groups are
 * found, then writes the bytes that the wd in storage returns for each group into the
 * Base64OutputStream of a ba0, and returns that ba0 as a string. onApplyInsets instead treats
 * storage as a View, limit as its base height and size as its base top padding, and adds the top
 * inset to both.
 */
package activityresult;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64OutputStream;
import android.util.SparseArray;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.internal.ads.ba0;
import com.google.android.gms.internal.ads.g4_2;
import com.google.android.gms.internal.ads.of1;
import com.google.android.gms.internal.ads.se1;
import com.google.android.gms.internal.ads.vd;
import com.google.android.gms.internal.ads.w8_2;
import com.google.android.gms.internal.ads.wd;
import com.google.android.gms.internal.ads.zd;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import insets.Callback;
import insets.InsetsSnapshot;

import layout.ConstraintConfig;
import layout.Styleables;

import styled.StyledView;

public final class InsetsHolder implements Callback {

    /**
     * The type differs by constructor: a g4_2 array, a zd, a View, a SparseArray or an ArrayList.
     * computeHash and onApplyInsets cast it back, so calling one on an object from a non-matching
     * constructor throws ClassCastException.
     */
    public final Object storage;
    public Object helper;
    public int limit;
    /**
     * Means the words per group in computeHash, and is at least 1 when set by the three-int
     * constructor. In onApplyInsets it is the base top padding.
     */
    public int size;
    public InsetsHolder(int capacity) {
        storage = new g4_2[capacity];
        size=0;
    }

    /**
     * Duplicate groups count once because they go into a HashSet. Collecting stops as soon as the
     * set holds limit groups, so later entries and lines are never read.
     */
    public final String computeHash(ArrayList ArrayList, ArrayList  list) {
        // Collections.sort reorders the caller's list in place. Which groups make the limit
        // depends on the order it leaves.
        Collections.sort(list, new se1(8, 0));
        HashSet set = new HashSet();
        xx:
        for (int i = 0; i < list.size(); i++) {
            // Each entry's e value indexes the first list. NFKC and Locale.US lowercasing make
            // case and compatibility variants of the same text form equal groups.
            final String string = Normalizer.normalize(((CharSequence) ArrayList.get(((vd) list.get(i)).e)), Normalizer.Form.NFKC).toLowerCase(Locale.US);
            String[] strings = string.split("\n");
            if (strings.length != 0) {
                for (int i3 = 0; i3 < strings.length; i3++) {
                    String string2 = strings[i3];
                    if (string2.contains("'")) {
                        // Split "'s" off as its own word and blank out other apostrophes
                        StringBuilder sb = new StringBuilder(string2);
                        int i4 = 1;
                        boolean z = false;
                        // Index 0 and the final character are never examined, since the scan
                        // starts at 1 and needs a character after the apostrophe. For example,
                        // "john's car" becomes "john 's car", and the scan skips past the inserted
                        // space; "don't" becomes "don t".
                        while (i4 + 2 <= sb.length()) {
                            if (sb.charAt(i4) == '\'') {
                                if (sb.charAt(i4 - 1) != ' ') {
                                    if ((sb.charAt(i4 + 1) == 's' || sb.charAt(i4 + 1) == 'S')
                                            && (i4 + 2 == sb.length() || sb.charAt(i4 + 2) == ' ')) {
                                        sb.insert(i4, ' ');
                                        i4 += 2;
                                    } else {
                                        sb.setCharAt(i4, ' ');
                                    }
                                } else {
                                    sb.setCharAt(i4, ' ');
                                }
                                z = true;
                            }
                            i4++;
                        }
                        String sb2 = null;
                        if (z) {
                            sb2 = sb.toString();
                        }
                        // Only a line in which some apostrophe was handled is replaced; the
                        // rewritten line is also stored in helper.
                        if (sb2 != null) {
                            helper = sb2;
                            string2 = sb2;
                        }
                    }
                    final String[] m = of1.n(string2, true);
                    // Lines with fewer pieces from of1.n than size add no groups.
                    if (m.length >= size) {

                        // Collect word groups of "size" words until "limit" distinct ones are found
                        for (int i5 = 0; i5 < m.length; i5++) {
                            // Example with size 2 and pieces a, b, c: "a b" and "b c" are added,
                            // then the window starting at c runs past the end, becomes null and
                            // ends this line.
                            String hashstring = "";
                            for (int i6 = 0; i6 < size; i6++) {
                                if ((i5 + i6) >= m.length) {
                                    hashstring = null;
                                    break;
                                }
                                if (i6 > 0) {
                                    hashstring = hashstring.concat(" ");
                                }
                                hashstring = hashstring.concat(String.valueOf(m[i5 + i6]));
                            }
                            if (hashstring != null) {
                                set.add(hashstring);
                                // With limit at zero or below, the first group added already ends
                                // the whole scan.
                                if (set.size() < limit) continue;

                                break xx;
                            }
                            // Reached only when a window ran past the end, so every start from 0
                            // to m.length minus size is used.
                            break;
                        }
                        if (set.size() >= limit) {
                            break xx;
                        }

                    }
                }
            }
        }

        // Groups are written in HashSet iteration order, not in the order they were found.
        final ba0 ba0 = new ba0();
        final Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            try {
                ((Base64OutputStream) ba0.A).write(
                        ((wd) storage).b((String) iterator.next()));
            } catch (IOException e) {
                // A failed write is logged and ends the loop, so the result holds only the groups
                // written before it.
                zzm.zzh("Error while writing hash to byteStream", e);
                break;
            }
        }
        return ba0.toString();
    }

    @Override
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot windowInsetsCompat) {
        final int top = windowInsetsCompat.getInsets(7).top;
        View marginView = (View) storage;
        // A negative limit leaves the height as it is. Otherwise the height becomes limit plus the
        // top inset, e.g. limit 56 and top 24 give 80. Passing the params back makes the view
        // apply the new height.
        if (limit >= 0) {

            marginView.getLayoutParams().height = limit + top;
            marginView.setLayoutParams(marginView.getLayoutParams());
        }
        // The top padding is recomputed from size on each pass, so repeated inset passes do not
        // pile up; size 8 and top 24 give 32.
        marginView.setPadding(marginView.getPaddingLeft(), size + top, marginView.getPaddingRight(), marginView.getPaddingBottom());
        // Returns the same insets object it received.
        return windowInsetsCompat;
    }

    /**
     * Example: signalStrings 100 or -5 gives a zd of 64, 10 gives 10, and uinputSize 0 makes
     * groups of one word.
     */
    public InsetsHolder(int maxEntries, int signalStrings, int uinputSize) {
        limit = maxEntries;
        // This local shadows the size field. Only the clamped count goes to zd, while this.size
        // holds the words per group.
        int size = signalStrings;
        if (signalStrings > 64 || signalStrings < 0) {
            size = 64;
        }
        if (uinputSize <= 0) {
            this.size = 1;
        } else {
            this.size = uinputSize;
        }
        storage = new zd(size);
    }

    /**
     * Fills exactly the fields onApplyInsets reads: the view to adjust, its base height and its
     * base top padding.
     */
    public InsetsHolder(com.google.android.material.datepicker.MaterialDatePicker picker, int i, View view, int padding) {
        this.helper = picker;
        this.limit = i;
        this.storage = view;
        this.size = padding;
    }

    /**
     * Both ids come from attribute indices 28 and 52 and are 0 when absent; the SparseArray starts
     * empty.
     */
    public InsetsHolder(StyledView owner, TintTypedArray attributes) {
        storage = new SparseArray<>();
        this.helper = owner;
        this.limit = attributes.getResourceId(28, 0);
        this.size = attributes.getResourceId(52, 0);
    }

    public InsetsHolder(int limit, ArrayList arrayList, int size, w8_2 source) {
        this.limit = limit;
        this.storage = arrayList;
        this.size = size;
        this.helper = source;
    }

    public InsetsHolder(Context context, XmlResourceParser xmlResourceParser) {
        this.storage = new ArrayList<>();
        // Stays -1, and helper stays null, when the parsed attributes have no index 1.
        this.size = -1;
        TypedArray obtainStyledAttributes =
                context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), Styleables.stateAttrs);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                this.limit = obtainStyledAttributes.getResourceId(index, this.limit);
            } else if (index == 1) {
                this.size = obtainStyledAttributes.getResourceId(index, this.size);
                // Only a layout resource is inflated, with no parent, and read into a
                // ConstraintConfig kept in helper. Its root must be a ConstraintLayout for the
                // cast to succeed.
                String typeName = context.getResources().getResourceTypeName(this.size);
                context.getResources().getResourceName(this.size);
                if ("layout".equals(typeName)) {
                    ConstraintConfig config = new ConstraintConfig();
                    this.helper = config;
                    config.readFrom((ConstraintLayout) LayoutInflater.from(context).inflate(this.size, null));
                }
            }
        }
        // The TypedArray goes back to the framework here and must not be read afterwards.
        obtainStyledAttributes.recycle();
    }
}
