package activityresult;

/** A callback a registry keeps for a key; results reach it as androidx.fragment.app.c_2.b. */
public interface ResultHandler {
}
