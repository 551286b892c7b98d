package app.handlers;

import com.solvinia.doheinhindi.MainActivity;

import o6.a_2;
import o6.d_2;

/** The home screen's install-state listener: a downloaded update shows the INSTALL snackbar. */
public final class MainActivityHolder implements d_2 {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(a_2 state) {
        if (state.installStatus == a_2.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
