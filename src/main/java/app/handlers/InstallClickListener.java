/*
 * A view click listener whose target must be a MainActivity; the click tells its update manager to
 * install the update that has already been downloaded.
 */
package app.handlers;

import android.view.View;

import com.solvinia.doheinhindi.MainActivity;

/** Click listeners by kind. Kind 4: the update snackbar's INSTALL completes the downloaded update. */
public final class InstallClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public InstallClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) target).appUpdateManager.completeUpdate();
    }
}
