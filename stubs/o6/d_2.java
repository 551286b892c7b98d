// Stand-in for Play Core's InstallStateUpdatedListener (shrunk o6.d).
package o6;

public interface d_2 {
    void a(a_2 state);
}
