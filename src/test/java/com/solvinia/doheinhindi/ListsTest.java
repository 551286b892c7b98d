/*
 * Robolectric tests that open each of the three list screens from an intent carrying a file name,
 * a title and a background drawable, click a row, and start the detail screen from the exact
 * intent the list fired. This checks both the extras passed between the two screens and each
 * detail screen's buttons. Every step follows one pattern: build an activity with setup, click a
 * view found by id, then run the main looper and read what the activity started from its
 * Robolectric shadow.
 */
package com.solvinia.doheinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The dohe, Chanakya and story lists and their detail screens. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * setup runs create, start and resume and makes the window visible, so views can be found and
     * clicked at once; the intent is what getIntent returns inside the activity.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks row i of the list and returns the intent the list started (after any interstitial). */
    private static Intent clickRow(Activity list, int i) {
        RecyclerView rows = list.findViewById(R.id.my_recyclerview);
        // rows is a grid holding one view per adapter position, so child i is row i with no
        // scrolling or recycling to account for.
        rows.rows.getChildAt(i).performClick();
        // Runs work the click posted to the main looper before the started intent is read; an
        // activity started from such a posted step would not be recorded yet and the result would
        // be null.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the earliest recorded intent off the shadow's queue, so a second call returns the
        // next one or null.
        return shadowOf(list).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Like clickRow it consumes the next started intent, so it belongs right after each share
     * click, and it fails unless that intent is a chooser.
     */
    private static Intent shared(Activity a) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void kabirListOpensDetailThatPagesStylesAndShares() throws Exception {
        Intent in = new Intent().putExtra("fileName", "kabirdohe").putExtra("titleName", "कबीर")
                .putExtra("imageName", R.drawable.bg_grident1);
        MyListActivity list = start(MyListActivity.class, in);
        RecyclerView rows = list.findViewById(R.id.my_recyclerview);
        assertEquals(3, rows.rows.getChildCount());
        Intent open = clickRow(list, 1);
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());

        DetailActivity d = start(DetailActivity.class, open);
        String second = list.stories[1];
        assertEquals(second, text(d, R.id.textView_status));
        assertEquals("2/3", text(d, R.id.remaining_dohe));
        View next = d.findViewById(R.id.linearLayout_next_button);
        View back = d.findViewById(R.id.linearLayout_back_button);
        // The counter is 1-based over three entries: from 2/3 two taps of next reach 3/3 and then
        // stay there, so the last entry does not wrap to the first.
        next.performClick();
        next.performClick();
        assertEquals("3/3", text(d, R.id.remaining_dohe));
        // Likewise three taps of back from 3/3 go to 2/3, then 1/3, then stay at 1/3.
        back.performClick();
        back.performClick();
        back.performClick();
        assertEquals("1/3", text(d, R.id.remaining_dohe));
        assertEquals(list.stories[0], text(d, R.id.textView_status));

        TextView status = d.findViewById(R.id.textView_status);
        // Italic then bold must combine into BOLD_ITALIC rather than replace each other; the
        // italic-on button then removes only italic and swaps the two italic buttons back.
        d.findViewById(R.id.textStyleItalic).performClick();
        d.findViewById(R.id.textStyleBold).performClick();
        assertEquals(Typeface.BOLD_ITALIC, status.getTypeface().getStyle());
        d.findViewById(R.id.textStyleItalicYes).performClick();
        assertEquals(Typeface.BOLD, status.getTypeface().getStyle());
        assertEquals(View.VISIBLE, d.findViewById(R.id.textStyleItalic).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.textStyleItalicYes).getVisibility());

        View panel = d.findViewById(R.id.textFormatPanel);
        d.findViewById(R.id.btn_text_format).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        float size = status.getTextSize();
        d.findViewById(R.id.textSizeIncresse).performClick();
        assertTrue(status.getTextSize() > size);

        View card = d.findViewById(R.id.constraintLayout_image);
        d.findViewById(R.id.btn_gradient).performClick();
        // getCreatedFromResId gives the drawable resource the background was loaded from; any
        // entry of gradientBackgrounds passes, so which gradient is chosen is not pinned.
        int gradient = shadowOf(card.getBackground()).getCreatedFromResId();
        assertTrue(Arrays.stream(d.gradientBackgrounds).anyMatch(g -> g == gradient));
        d.findViewById(R.id.ll_btn_background).performClick();
        // The background button must restore the drawable the list received as imageName.
        assertEquals(R.drawable.bg_grident1, shadowOf(card.getBackground()).getCreatedFromResId());

        d.findViewById(R.id.btn_share_with_text).performClick();
        Intent send = shared(d);
        assertEquals("text/plain", send.getType());
        // Paging ended on the first entry, so the shared text starts with stories[0]; startsWith
        // leaves room for text after it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(list.stories[0]));
        d.findViewById(R.id.btn_share_with_Image).performClick();
        send = shared(d);
        assertEquals("image/png", send.getType());
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading one byte through the content resolver shows the shared Uri resolves and the PNG
        // was written before the chooser started.
        try (java.io.InputStream image = d.getContentResolver().openInputStream(png)) {
            assertTrue(image.read() != -1);
        }
    }

    @Test
    public void chanakyaListOpensDetailThatCopiesAndResizes() {
        Intent in = new Intent().putExtra("fileName", "").putExtra("titleName", "चाणक्य नीति")
                .putExtra("image_name", R.drawable.bg_grident2);
        ChankyaNitiList list = start(ChankyaNitiList.class, in);
        Intent open = clickRow(list, 0);
        // Row 0's title and the list's own title travel to the detail screen as the title and
        // titleName extras.
        assertEquals("मित्र की पहचान", open.getStringExtra("title"));
        assertEquals("चाणक्य नीति", open.getStringExtra("titleName"));

        ChankyaDetailActivity d = start(ChankyaDetailActivity.class, open);
        // The bottom title is titleName, a spaced dash, then title.
        assertEquals("चाणक्य नीति - मित्र की पहचान", text(d, R.id.tv_bottomTitle));
        d.findViewById(R.id.linearLayout_copy).performClick();
        ClipboardManager clip = d.getSystemService(ClipboardManager.class);
        // Only the end of the copied text is pinned, to the trimmed story, so the copy may begin
        // with other text.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith(list.stories[0].trim()));

        TextView body = d.findViewById(R.id.textView_status);
        float size = body.getTextSize();
        d.findViewById(R.id.linearLayout_textSizeDecresse).performClick();
        assertTrue(body.getTextSize() < size);

        d.findViewById(R.id.linearLayout_share_text).performClick();
        assertTrue(shared(d).getStringExtra(Intent.EXTRA_TEXT).contains("मित्र की पहचान"));
    }

    @Test
    public void storyListOpensDetailThatResizesAndSpeaks() {
        Intent in = new Intent().putExtra("fileName", "premchand.txt").putExtra("titleName", "प्रेमचंद")
                .putExtra("imageName", R.drawable.bg_grident3);
        PCListActivity list = start(PCListActivity.class, in);
        assertEquals(2, list.titles.length);
        Intent open = clickRow(list, 1);
        // The row's intent carries the whole story text in the story extra.
        assertEquals(list.stories[1], open.getStringExtra("story"));

        PCDetailActivity d = start(PCDetailActivity.class, open);
        assertEquals(list.titles[1].trim(), text(d, R.id.textHeader));
        TextView story = d.findViewById(R.id.textStory);
        float size = story.getTextSize();
        d.findViewById(R.id.textIncrease).performClick();
        assertTrue(story.getTextSize() > size);

        // mic_on creates d.tts; the test calls the stored init listener with SUCCESS itself and
        // only then checks that the trimmed story was spoken.
        d.findViewById(R.id.mic_on).performClick();
        ShadowTextToSpeech tts = shadowOf(d.tts);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(list.stories[1].trim(), tts.getLastSpokenText());
        d.findViewById(R.id.mic_off).performClick();
        // mic_off must both stop speech and shut the engine down, and it must bring the mic_on
        // button back.
        assertTrue(tts.isStopped() && tts.isShutdown());
        assertEquals(View.VISIBLE, d.findViewById(R.id.mic_on).getVisibility());
    }
}
