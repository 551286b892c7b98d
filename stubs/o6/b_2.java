// Stand-in for Play Core's AppUpdateManagerFactory holder (shrunk o6.b): the app's one update component.
package o6;

public final class b_2 {
    public static l7.c_2 a;
}
