package activityresult;

/** A callback a registry keeps for a key; results reach it as ActivityResultCallback.onActivityResult. */
public interface ResultHandler {
}
