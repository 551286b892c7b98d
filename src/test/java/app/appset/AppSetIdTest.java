/*
 * Robolectric tests of AppSetIdProvider. With no Play services package, a fallback id is created
 * and reused. With a bound AppSetService, the answer comes from that service, and failed status
 * codes turn into fixed error messages. setUp clears FallbackIdSource.instance so that a cached
 * fallback cannot leak from one test into the next.
 */
package app.appset;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.android.gms.appset.AppSetService;
import com.google.android.gms.common.api.Status;

import api.StatusException;

import appsetapi.AppSetIdResult;

import common.TaskResults;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.TaskImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FallbackIdSource.instance = null;
    }

    AppSetIdResult request() {
        TaskImpl task = new AppSetIdProvider(app).requestAppSetId();
        // Without idling, work posted to the main looper would not yet have run and the task would
        // still be incomplete.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isSuccessful());
        return (AppSetIdResult) task.getResult();
    }

    @Test
    public void withoutPlayServicesTheFallbackIdIsKept() {
        AppSetIdResult first = request();
        AppSetIdResult second = request();
        // Here the fallback path gives scope 1, against 2 for the service path, and its
        // 36-character id is the same across both calls.
        assertEquals(1, first.scope);
        assertEquals(36, first.id.length());
        assertEquals(first.id, second.id);
    }

    @Test
    public void boundServiceAnswersThroughTheCallbackBinder() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        // Installs a package with that name and version code, then routes binds to the
        // AppSetService component to the service's binder.
        gms.setLongVersionCode(212800000);
        shadowOf(app.getPackageManager()).installPackage(gms);
        AppSetService service = Robolectric.setupService(AppSetService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(gms.packageName, AppSetService.class.getName()), service.onBind(null));

        AppSetIdResult result = request();
        // The id comes straight from the bound service.
        assertEquals(service.id, result.id);
        assertEquals(2, result.scope);
    }

    @Test
    public void timeoutAndInternalErrorFailWithTheirMessage() {
        // The helper maps a failed task: status 43000 gives the internal-error message and 15 the
        // timeout message.
        CrashlyticsHelper then = new CrashlyticsHelper(0, new AppSetIdProvider(app));
        TaskImpl internal = (TaskImpl) then.then(TaskResults.failed(new StatusException(new Status(43000, null, null, null))));
        TaskImpl timeout = (TaskImpl) then.then(TaskResults.failed(new StatusException(new Status(15, null, null, null))));
        assertFalse(internal.isSuccessful());
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.", internal.getException().getMessage());
        assertEquals("The operation to get app set ID timed out. Please try again later.", timeout.getException().getMessage());
    }
}
