// Stand-in for Material's NavigationView.OnNavigationItemSelectedListener (shrunk c6.d): the
// handling itself is MainCallbacks.onItemSelected, which reads the listener from NavigationView.H.
package c6;

public interface d_2 {
}
