/*
 * Default activity-result contract: the input must itself be the Intent to launch, and the reply
 * comes back unparsed as an ActivityResult that pairs the result code with its data.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

/**
 * How a request becomes an intent and its answer a result. This one starts the intent it is given
 * and gives back the ActivityResult; subclasses parse other results.
 */
public class ResultContract {
    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    public Object parseResult(int resultCode, Intent data) {
        return new ActivityResult(resultCode, data);
    }
}
