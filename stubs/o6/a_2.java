// Stand-in for Play Core's AppUpdateInfo and InstallState (shrunk o6.a): update availability and install status.
package o6;

public final class a_2 {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int INSTALLED = 4;
    public static final int DOWNLOADED = 11;
    public final int updateAvailability;
    public final int installStatus;

    public a_2(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }
}
