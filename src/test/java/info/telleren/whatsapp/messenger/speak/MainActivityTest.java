/*
 * Drives MainActivity under Robolectric and checks four things: ad and analytics start-up, the
 * fallback after a failed rewarded video, the five menu buttons, and how often ad setup repeats on
 * resume. Ad activity is read back, in call order, from the Log lines that the Appodeal class
 * writes under its tag.
 */
package info.telleren.whatsapp.messenger.speak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * REWARDED_VIDEO is 128, so this is the logged text "initialize 128".
     */
    private static final String INITIALIZE = "initialize " + Appodeal.REWARDED_VIDEO;

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void hostWithoutGoogleAdIdService() {
        // The shadow application refuses binds to this action, so the app runs as it would on a
        // device without the Google advertising-id service.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    /** What the app asked of the ad stand-in, in order. */
    private static List<String> adCalls() {
        return ShadowLog.getLogsForTag("Appodeal").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void menuStartsAnalyticsAndShowsRewardedVideo() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(adCalls().containsAll(
                Arrays.asList(INITIALIZE, "cache " + Appodeal.REWARDED_VIDEO, "show " + Appodeal.REWARDED_VIDEO)));
        // The analytics SDK starts its service from a thread of its own.
        boolean metricaStarted = false;
        // This polls for up to 50 rounds of 100 ms, about 5 s, and drains the queue of started
        // services each round. The flag stays true once the Metrica action has been seen.
        for (int wait = 0; wait < 50 && !metricaStarted; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // Taken one at a time: the list is synchronized, a walk over it is not.
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                metricaStarted |= "com.yandex.metrica.IMetricaService".equals(service.getAction());
            }
        }
        assertTrue(metricaStarted);
    }

    @Test
    public void failedRewardedVideoFallsBackToAdTypeOne() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The field is private and static, so reflection reads the callbacks that MainActivity
        // registered and calls their failure method directly.
        Field callbacks = Appodeal.class.getDeclaredField("rewardedVideoCallbacks");
        callbacks.setAccessible(true);

        ((RewardedVideoCallbacks) callbacks.get(null)).onRewardedVideoFailedToLoad();

        List<String> calls = adCalls();
        // After the failure, the last two log lines must be "initialize 1" and then "show 1".
        // subList needs at least two logged calls.
        assertEquals(Arrays.asList("initialize 1", "show 1"), calls.subList(calls.size() - 2, calls.size()));
    }

    @Test
    public void eachButtonOpensItsOwnScreen() throws Exception {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays pair by index, so button n is expected to open screen n.
        int[] buttons = {R.id.button, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
        Class<?>[] screens = {What1.class, What2.class, What3.class, What4.class, What5.class};
        for (int n = 0; n < buttons.length; n++) {
            Button button = menu.findViewById(buttons[n]);
            button.performClick();
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // intent from its own click.
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[n].getName(), intent.getComponent().getClassName());

            Activity screen = Robolectric.buildActivity(screens[n].asSubclass(Activity.class), intent).setup().get();
            TextView content = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(button.getText().toString(), content.getText().toString());
        }

        // The first button's listener is handed a new View that carries none of the five ids, and
        // it is expected to start no activity.
        shadowOf((View) menu.findViewById(R.id.button)).getOnClickListener().onClick(new View(menu));
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void adSetupRunsAtLaunchThenOnEverySecondResume() {
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        // Trace: two initialize calls at launch, none after the first pause and resume, and a
        // third after the second.
        assertEquals(2, Collections.frequency(adCalls(), INITIALIZE));

        menu.pause().resume();
        assertEquals(2, Collections.frequency(adCalls(), INITIALIZE));

        menu.pause().resume();
        assertEquals(3, Collections.frequency(adCalls(), INITIALIZE));
    }
}
