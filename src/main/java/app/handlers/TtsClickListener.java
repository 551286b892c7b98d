/*
 * Acts both as the click listener for PCDetailActivity's size and speech buttons and as the
 * TextToSpeech init listener. Kind 2 creates the engine with this instance, and onInit speaks the
 * story once the engine reports success. The engine is kept in the activity's tts field, which
 * kind 3 stops, shuts down and clears.
 */
package app.handlers;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.solvinia.doheinhindi.PCDetailActivity;

import java.util.Locale;

/** PCDetailActivity's clicks: 0 text size up, 1 down, 2 speech on (read once ready), 3 speech off. */
public final class TtsClickListener implements View.OnClickListener, TextToSpeech.OnInitListener {
    public final PCDetailActivity activity;
    public final int kind;

    public TtsClickListener(PCDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PCDetailActivity a = activity;
        switch (kind) {
            case 0:
            case 1:
                float step = kind == 0 ? 2 : -2;
                // Both sizes move together, and the small size may not drop below 10: at 10, minus
                // 2 would give 8, so the click is ignored and the gap between the two sizes stays
                // the same.
                if (a.smallTextSize + step < 10) {
                    return;
                }
                a.smallTextSize += step;
                a.largeTextSize += step;
                a.textViewHeader.setTextSize(a.largeTextSize);
                a.textViewStory.setTextSize(a.smallTextSize);
                break;
            case 2:
                a.tts = new TextToSpeech(a, this);
                showSpeaking(true);
                break;
            default:
                if (a.tts != null) {
                    a.tts.stop();
                    a.tts.shutdown();
                    a.tts = null;
                }
                showSpeaking(false);
        }
    }

    private void showSpeaking(boolean speaking) {
        activity.micOnButton.setVisibility(speaking ? View.GONE : View.VISIBLE);
        activity.micOffButton.setVisibility(speaking ? View.VISIBLE : View.GONE);
        activity.ttsButton.setVisibility(speaking ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onInit(int status) {
        TextToSpeech tts = activity.tts;
        // tts is read again here because kind 3 may have cleared it before initialization
        // finished, in which case nothing is spoken.
        if (status == TextToSpeech.SUCCESS && tts != null) {
            tts.setLanguage(new Locale("hi", "IN"));
            tts.speak(activity.story.trim(), TextToSpeech.QUEUE_FLUSH, null, "story");
        }
    }
}
