// Stand-in for Material's snackbar manager callback (shrunk j6.g): how the SnackbarManager shows and dismisses one
// snackbar (events: 1 action, 2 timeout, 4 replaced).
package j6;

public final class g_2 {
    public final m_2 snackbar;

    g_2(m_2 snackbar) {
        this.snackbar = snackbar;
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss(int event) {
        snackbar.hide();
    }
}
