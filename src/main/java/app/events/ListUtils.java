/*
 * toList builds one bundle per conditional user property, with app_id, origin, name and value
 * keys. respond sends such a list to a receiver in a single bundle.
 */
package app.events;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.measurement.internal.zzae;

import java.util.ArrayList;
import java.util.List;

/** Turns conditional user properties into bundles and hands bundle lists to a receiver. */
public final class ListUtils {

    public static ArrayList<Bundle> toList(List<zzae> properties) {
        // The list is sized to the property count up front. An empty input gives an empty list.
        ArrayList<Bundle> bundles = new ArrayList<>(properties.size());
        for (zzae property : properties) {
            Bundle bundle = new Bundle();
            bundle.putString("app_id", property.packageName);
            bundle.putString("origin", property.origin);
            bundle.putString("name", property.property.name);
            Object value = property.property.value;
            // Long and Double keep their numeric type. Any other non-null value, such as a String
            // or Boolean, is stored as its toString text. A null value leaves the "value" key out.
            if (value instanceof Long) {
                bundle.putLong("value", (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble("value", (Double) value);
            } else if (value != null) {
                bundle.putString("value", value.toString());
            }
            bundles.add(bundle);
        }
        return bundles;
    }

    /** The receiver gets one bundle holding the list under "r". */
    public final void respond(v0_2 receiver, ArrayList<Bundle> list) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("r", list);
        receiver.respond(bundle);
    }
}
