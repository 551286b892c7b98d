/*
 * A multi-role callback whose meaning comes from kind and from which interface method is called;
 * data is cast for each role without checks. Kind 3 holds a map from consent type to consent
 * source. It serializes as a '1' followed by one code per type, and fromEncoded parses that form
 * back. The other roles are: sending the app set ID binder transaction, releasing a latch when a
 * task completes, handling navigation menu picks, forwarding consent form errors and network
 * responses, hiding a view, logging events, and routing measurement log messages by level.
 */
package app.appset;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.appset.zza;
import com.google.android.ump.FormError;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;
import com.solvinia.doheinhindi.MainActivity;
import com.solvinia.doheinhindi.PPActivity;
import com.solvinia.doheinhindi.R;

import adevents.AdEventListener;

import apicall.ServiceCall;

import app.events.AppContext;
import app.events.ConsentSource;
import app.events.ConsentType;
import app.events.EventLogger;
import app.events.EventManager;
import app.events.EventReceiver;
import app.events.LevelSwitch;
import app.events.MeasurementLogger;
import app.events.Metadata;
import app.events.ResponseListener;

import app.handlers.ToastConsentCallback;

import clients.BaseClient;
import clients.ClientHandle;

import listeners.ResultCallback;

import tasks.CancelListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskContinuation;
import tasks.TaskHandle;
import tasks.TaskSource;

import ui.MenuCallback;
import ui.MenuModel;

import swipe.DismissCallback;

import views.ViewStateListener;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class MainCallbacks implements ServiceCall, AdEventListener, EventReceiver, ResponseListener, FailureListener, SuccessListener, CancelListener, ResultCallback, MenuCallback, TaskContinuation, DismissCallback {

    // role of this instance; 3 holds consent settings
    public int kind = 3;
    /**
     * Holds a consent map, a latch, a navigation view, a listener or a service object, depending
     * on the constructor.
     */
    public Object data;

    /**
     * Keeps the default kind 3 with an empty consent map.
     */
    public MainCallbacks() {
        data = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
    }

    public MainCallbacks(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    public MainCallbacks(MaterialButtonToggleGroup group) {
        this(8, group);
    }

    /**
     * Sets kind 7 and a new latch of count 1, which the first success, failure or cancel callback
     * releases.
     */
    public MainCallbacks(Object data) {
        this.kind = 7;
        this.data = new CountDownLatch(1);
    }

    /**
     * Copies the entries into a fresh EnumMap, so later changes to the argument do not reach this
     * instance; kind stays 3.
     */
    public MainCallbacks(EnumMap<ConsentType, ConsentSource> ConsentSettings) {
        data = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
        ((EnumMap<ConsentType, ConsentSource>) data).putAll(ConsentSettings);
    }

    // parses the form written by toString(): '1' followed by one source code per consent type
    public static MainCallbacks fromEncoded(String s) {
        EnumMap<ConsentType, ConsentSource> map = new EnumMap<>(ConsentType.class);
        // The string must be longer than the number of types and start with '1'. For example, with
        // 4 types a 5-character string passes and a 4-character one yields an empty map.
        if (s.length() > ConsentType.values().length && s.charAt(0) == '1') {
            ConsentType[] types = ConsentType.values();
            int index = 1;
            for (ConsentType type : types) {
                // Each type reads the character at its position after the prefix. A character that
                // matches no source code maps to UNSET, and extra trailing characters are ignored.
                int next = index + 1;
                char code = s.charAt(index);
                ConsentSource[] sources = ConsentSource.values();
                int length = sources.length;
                int j = 0;
                ConsentSource source;
                while (true) {
                    if (j >= length) {
                        source = ConsentSource.UNSET;
                        break;
                    }
                    source = sources[j];
                    if (source.code == code) {
                        break;
                    }
                    j++;
                }
                map.put(type, source);
                index = next;
            }
            return new MainCallbacks(map);
        }
        return new MainCallbacks();
    }

    @Override
    public final void onModeChange(MenuModel menuModel) {
    }

    /**
     * The view is hidden only while it has a parent, but the listener is told state 0 either way.
     */
    public final void hideView(View view) { if (view.getParent() != null) {view.setVisibility(View.GONE); } ((ViewStateListener) data).onStateChanged(0);  }

    @Override
    public final boolean onItemSelected(MenuModel menuModel, MenuItem menuItem) {
        boolean b = false;
        // With no listener, nothing runs and false is returned; the listener must be the main
        // activity or the cast fails.
        if (((NavigationView) data).listener != null) {
            MainActivity mainActivity = (MainActivity) ((NavigationView) data).listener;
            mainActivity.getClass();
            int id = menuItem.getItemId();
            Toast toast;
            if (id == R.id.nav_home) {
                toast = Toast.makeText(mainActivity, "Home Page", Toast.LENGTH_SHORT);
                toast.show();
            } else if (id == R.id.moreApp) {
                try {
                    // Tries the store app's URI scheme first and uses the web address when no
                    // activity can handle it.
                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExamplePublisher")));
                } catch (ActivityNotFoundException anfe) {
                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:ExamplePublisher")));
                }
            } else if (id == R.id.nav_rate || id == R.id.checkForUpdate) {
                mainActivity.rateApp();
            } else if (id == R.id.nav_share) {
                mainActivity.shareApp();
            } else if (id == R.id.nav_AboutUs) {
                toast = Toast.makeText(mainActivity, R.string.disclaimer_text, Toast.LENGTH_SHORT);
                toast.show();
            } else if (id == R.id.nav_privancyPolicy) {
                mainActivity.startActivity(new Intent(mainActivity, PPActivity.class));
            }
            ((DrawerLayout) mainActivity.findViewById(R.id.drawer_layout)).closeDrawers();
            // Whenever a listener exists, the drawer closes and true is returned for any item id,
            // even one that no branch above matched.
            b = true;
        }
        return b;
    }

    @Override
    public final void dispatch(FormError formError) {
        ((ToastConsentCallback) data).receive(formError);
    }

    @Override
    public final void onEvent(String appId, Bundle params, String name) {
        // Only an empty app id is accepted. The event is logged with origin "auto" and the
        // current wall-clock time.
        if (!TextUtils.isEmpty(appId)) {
            ((EventManager) this.data).manager.getClass();
            // The getClass call before the throw only forces a null check on the manager field.
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventManager eventManager = (EventManager)this.data;
        eventManager.getClock().getClass();
        // The timestamp comes from the system clock; the getClass call on the clock is only a null
        // check.
        eventManager.logEventInternal("auto", name, params, true, true, System.currentTimeMillis());
    }

    /**
     * Overwrites any earlier source stored for the type.
     */
    public final void setStatus(ConsentType type,
            ConsentSource source) {
        ((EnumMap<ConsentType, ConsentSource>) data).put(type, source);
    }

    /**
     * Maps -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION; any other code
     * stores UNSET.
     */
    public final void setStatusFromCode(ConsentType type, int i) {
            ConsentSource source = ConsentSource.UNSET;
            if (i != -30) {
                if (i != -20) {
                    if (i != -10) {
                        if (i != 0) {
                            if (i == 30) {
                                source = ConsentSource.INITIALIZATION;
                            }
                        }else {
                                source = ConsentSource.API;
                        }

                    } else {
                        source = ConsentSource.MANIFEST;
                    }

                } else {
                    source = ConsentSource.API;
                }

            } else {
                source = ConsentSource.TCF;
            }

            ((EnumMap<ConsentType, ConsentSource>) data).put(type, source);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 3:
                // The leading 1 is the prefix fromEncoded requires. A missing entry writes UNSET's
                // code, so the output length is always one plus the number of types.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap<ConsentType, ConsentSource>) data).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default:
                // Other kinds use the default Object string.
                return super.toString();
        }
    }


    @Override
    public final Object then(TaskHandle taskHandle) { return null; }

    /**
     * Failure, cancel and success all release the same latch, so a waiter resumes on any outcome.
     */
    @Override
    public final void onFailure(Exception e) { ((CountDownLatch) this.data).countDown(); }

    @Override
    public final void onCanceled() { ((CountDownLatch) this.data).countDown(); }

    @Override
    public final void onSuccess(Object obj) { ((CountDownLatch) this.data).countDown(); }

    @Override
    public final void accept(ClientHandle handle, Object obj) {
        try {
            // Takes the service binder from the connected client and sends transaction 1, then
            // checks the reply for an exception raised on the remote side.
            BaseClient apiClient = (AppSetServiceClient) handle;
            TaskSource source = (TaskSource) obj;
            BinderWrapper binderWrapper = (BinderWrapper) apiClient.getService();
            zza request = new zza(null, null);
            AppSetIdCallbackImpl appSetIdCallbackImpl = new AppSetIdCallbackImpl(source);
            binderWrapper.getClass();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int i = ParcelCompat.version;
            // The 1 marks a present parcelable, the same presence flag the callback stub reads
            // before each parcelable.
            obtain.writeInt(1);
            request.writeToParcel(obtain, 0);
            // The callback goes as a binder, so the service can complete the task source through
            // it later.
            obtain.writeStrongBinder(appSetIdCallbackImpl);
            Parcel obtain2 = Parcel.obtain();
            try {
                binderWrapper.binder.transact(1, obtain, obtain2, 0);
                obtain2.readException();
            } finally {
                obtain.recycle();
                obtain2.recycle();
            }
        } catch (Throwable thrown) {
            // Any failure, including RemoteException, reaches the caller unchecked, since accept
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResponse(String tag, int code, Throwable error, byte[] body, Map headers) {
        ((AppContext) data).handleResponse(tag, code, error, body, headers);
    }

    public final void logEvent(int level, String str, List list, boolean isService, boolean isInternal) {
        int[] levelMap = LevelSwitch.map;
        // Level 0 throws a NullPointerException; any other level indexes LevelSwitch.map at level
        // minus 1.
        if (level == 0) {
            throw null;
        }
        EventLogger eventLogger;
        // A mapped 1 picks verbose and 4 picks debug; 2 and 3 pick error and warning loggers,
        // split by source; any other value picks info.
        switch (levelMap[level - 1]) {
            case 1:
                eventLogger = ((Metadata) this.data).getLogger().verbose;
                break;
            case 2:
                {
                    MeasurementLogger logger = ((Metadata) this.data).getLogger();
                    // isService is checked before isInternal; for example, a warning with both
                    // flags false goes to externalWarning.
                    if (isService) {
                        eventLogger = logger.serviceError;
                        break;
                    }
                    if (!isInternal) {
                        eventLogger = logger.externalError;
                        break;
                    }
                    eventLogger = logger.error;
                    break;
                }
            case 3:
                {
                    MeasurementLogger logger = ((Metadata) this.data).getLogger();
                    if (isService) {
                        eventLogger = logger.serviceWarning;
                        break;
                    }
                    if (!isInternal) {
                        eventLogger = logger.externalWarning;
                        break;
                    }
                    eventLogger = logger.warning;
                    break;
                }
            case 4:
                eventLogger = ((Metadata) this.data).getLogger().debug;
                break;
            default:
                eventLogger = ((Metadata) this.data).getLogger().info;
                break;
        }
        // The list size picks the call: one or two values go with the message, three go to the
        // formatted call, and zero or more than three log the message alone.
        int size = list.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    eventLogger.logMessage(str);
                    return;
                }
                eventLogger.logFormatted(str, list.get(0), list.get(1), list.get(2));
                return;
            }
            eventLogger.logWithTwoValues(list.get(0), list.get(1), str);
            return;
        }
        eventLogger.logWithValue(list.get(0), str);
    }

    // rethrows checked exceptions such as RemoteException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is rethrown as is; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
