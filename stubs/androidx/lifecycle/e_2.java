// Stand-in for AndroidX Lifecycle's DefaultLifecycleObserver (shrunk e): a create, b resume, c pause, e stop,
// f start, g destroy.
package androidx.lifecycle;

public interface e_2 {
    void a(r_2 owner);

    void b(r_2 owner);

    void c(r_2 owner);

    void e(r_2 owner);

    void f(r_2 owner);

    void g(r_2 owner);
}
