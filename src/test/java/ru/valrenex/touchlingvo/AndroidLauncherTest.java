/*
 * Robolectric tests that start the whole app through StartExample and check, from the outside, its
 * startup, crash reporting, exit, premium purchase, speech errors and push setup.
 * BillingClient.purchased is static and shared by every test, so unpaid() empties it after each
 * one; without that, a purchase added in one test would make the users of later tests Premium.
 */
package ru.valrenex.touchlingvo;

import android.content.ComponentName;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.b.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @After
    public void unpaid() {
        BillingClient.purchased.clear();
    }

    @Test
    public void startsFullScreenAndLoadsIntoTheMenu() {
        AndroidLauncher launcher = StartExample.start();
        // start() draws frames until the manager is finished, so by now LoadingScreen has switched
        // to the menu.
        assertEquals("MenuScreen", StartExample.screen());
        assertTrue((launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The bundle's value for the key head is the word head itself, which shows the English
        // bundle was loaded and assigned.
        assertEquals("head", Assets.getInstance().strings.get("head"));
        // Finding a named ImageButtonStyle shows main.json was read into the skin.
        assertNotNull(Assets.getInstance().skin.get("button_exit", com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle.class));
    }

    @Test
    public void remoteConfigDefaultsSetTheAdTimesOncePerResource() {
        // Zeroed first, so the assertions show these values came from this start(), not from an
        // earlier test.
        Config.adTime = 0;
        Config.adTimeStart = 0;
        StartExample.start();
        assertEquals(120, Config.adTime);
        assertEquals(60, Config.adTimeStart);
        assertEquals(R.xml.remote_config_defaults, a.a().c.c.get("configns:firebase").a);
    }

    @Test
    public void uncaughtExceptionsAreReportedAsCrashesThenEndTheProcess() {
        // The handler from before the test is put back in finally, so a failed assertion cannot
        // leave this test's handler in place for other tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> ended = new ArrayList<>();
        // This handler records the exception instead of ending the process; the test expects
        // start() to keep it as the next step, so the crash reaches both the log and this list.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> ended.add(e));
        try {
            StartExample.start();
            RuntimeException crash = new RuntimeException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            // The first FirebaseCrash log entry must carry the very same exception object.
            assertEquals(crash, ShadowLog.getLogsForTag("FirebaseCrash").get(0).throwable);
            assertEquals(Collections.singletonList(crash), ended);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void exitDisposesTheGameAndFinishes() throws Exception {
        AndroidLauncher launcher = StartExample.start();
        TouchlingvoGame core = (TouchlingvoGame) launcher.getApplicationListener();
        // The test expects screen pixel (50, 605) to reach the menu's exit; tap() then drives
        // pause, stop and destroy once the activity is finishing.
        StartExample.tap(50, 605);
        assertTrue(launcher.isDestroyed());
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
        // isReady() false expects the billing connection to have ended during exit.
        assertFalse(core.purchaseManager.billingClient.isReady());
    }

    @Test
    public void onlyABoughtPremiumMakesThePremiumUser() {
        StartExample.start();
        // With nothing bought, the first launch leaves the user Normal; after PREMIUM is added, a
        // fresh start() gives a new launch whose query finds it.
        assertEquals(UserType.Normal, StartExample.user().getType());
        BillingClient.purchased.add(GooglePurchaseManager.PREMIUM);
        StartExample.start();
        assertEquals(UserType.Premium, StartExample.user().getType());
    }

    @Test
    public void speechEngineFailuresAreShown() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // StartExample.start(), which makes Locale.US available, is not called here, so even
        // SUCCESS finds no supported language and shows that toast.
        launcher.onInit(TextToSpeech.SUCCESS);
        assertEquals("Language not supported", ShadowToast.getTextOfLatestToast());
        launcher.onInit(TextToSpeech.ERROR);
        assertEquals("TTS Initilization Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tokenRefreshSubscribesToNewsAndBothPushServicesAreDeclared() throws Exception {
        // b() is invoked on the created service; the test then expects news among the recorded
        // topics.
        Robolectric.buildService(GameInstanceIdService.class).create().get().b();
        assertTrue(com.google.firebase.messaging.a.topics.contains("news"));
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // getServiceInfo throws NameNotFoundException for a service the manifest does not declare.
        for (Class<?> service : new Class<?>[]{GameInstanceIdService.class, GameMessagingService.class}) {
            assertNotNull(context.getPackageManager().getServiceInfo(new ComponentName(context, service), 0));
        }
    }
}
