// Stand-in for AndroidX Startup's InitializationProvider: created with the app before Application.onCreate, it runs
// the app's one initializer, AndroidX Lifecycle's, which attaches the ProcessLifecycleOwner.
package androidx.startup;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.f0_2;

public final class InitializationProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        f0_2.G.attach((Application) getContext().getApplicationContext());
        return true;
    }

    // It serves no data.
    @Override
    public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }

    @Override
    public String getType(Uri u) { return null; }

    @Override
    public Uri insert(Uri u, ContentValues v) { return null; }

    @Override
    public int delete(Uri u, String s, String[] a) { return 0; }

    @Override
    public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
}
