/*
 * Checks the app's entry path: the launcher activity shows the app name as its splash and then
 * starts MainActivity, while a splash that is left early starts nothing. Both tests let the splash
 * thread run in real time, then drain the main looper before asserting.
 */
package info.telleren.whatsapp.messenger.speak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher opens Loading, which shows its splash and hands over to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoadingTest {
    @Test
    public void launcherShowsSplashThenOpensMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the test follows whatever the
        // manifest declares as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity loading = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        TextView splash = (TextView) ((ViewGroup) loading.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(loading.getString(R.string.app_name), splash.getText().toString());

        // The splash thread sleeps 5 s of real time before it starts MainActivity and finishes.
        for (int wait = 0; wait < 100 && !loading.isFinishing(); wait++) {
            // This allows at most 100 rounds of 100 ms, a 10 s ceiling. Each idle runs whatever
            // the thread has posted to the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(MainActivity.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashStartsNoMenu() throws Exception {
        // The activity is torn down before the splash thread wakes. The join waits out its sleep
        // so that the check sees the final outcome.
        Loading loading = Robolectric.buildActivity(Loading.class).setup().pause().stop().destroy().get();
        loading.splashTread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(loading).getNextStartedActivity());
    }
}
