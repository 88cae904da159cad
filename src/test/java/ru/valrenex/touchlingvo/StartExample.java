/*
 * Drives the Android launcher under Robolectric by hand. start() builds the activity, calls the
 * renderer's surface callbacks with a proxy GL, reports the speech engine ready and draws frames
 * until loading ends; tap() sends a down and an up at a screen pixel and draws more frames, and
 * finish() runs the teardown. screen(), user(), labels() and spoken() read back what the game
 * shows and says, both for the tests and for run(), which prints them after each tap given in the
 * taps property.
 */
package ru.valrenex.touchlingvo;

import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Proxy;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import ru.valrenex.touchlingvo.screens.BaseScreen;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game as Android would and does the host's part: it is the GL thread, the speech
 * engine and the touchscreen. Run with -Dtaps="x,y x,y ..." (screen pixels, 400 x 640).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /** The stand-in GL that the renderer is driven with: it names OpenGL ES 2.0. */
    static final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[]{GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

    /**
     * Static, so every helper works on the launcher from the latest start(); a second start()
     * replaces all three.
     */
    static ActivityController<AndroidLauncher> controller;
    static AndroidLauncher launcher;
    static AndroidGraphics graphics;

    @Test
    public void run() throws Exception {
        start();
        print();
        // An unset property gives "", which splits into one empty entry that the isEmpty check
        // skips; "200,228 65,599" gives two taps.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (!tap.isEmpty()) {
                // Each entry must be x,y; an entry without a comma makes xy[1] throw.
                String[] xy = tap.split(",");
                tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                print();
            }
        }
    }

    static AndroidLauncher start() {
        // Makes US English available, so onInit(SUCCESS) below finds a supported language and
        // shows no error toast.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        // The renderer gets an empty EGLConfig and the proxy GL, then onSurfaceChanged with the
        // display size, so the viewports get real dimensions before the first frame.
        graphics.onSurfaceCreated(gl, new EGLConfig() {
        });
        android.util.DisplayMetrics screen = launcher.getResources().getDisplayMetrics();
        graphics.onSurfaceChanged(gl, screen.widthPixels, screen.heightPixels);
        launcher.onInit(TextToSpeech.SUCCESS);
        frames();
        return launcher;
    }

    /** Draws frames until loading is done and the screen's animations have played. */
    static void frames() {
        // i < 40 short-circuits, so Assets.manager is read only after 40 frames and must exist by
        // then; drawing continues past that while it is still loading.
        for (int i = 0; i < 40 || !Assets.getInstance().manager.isFinished(); i++) {
            graphics.onDrawFrame(gl);
            // Runs whatever has been posted to the main looper, so callbacks queued for the UI
            // thread happen between frames.
            shadowOf(launcher.getMainLooper()).idle();
            try {
                // Real time passes between frames, so each frame's delta is about 20 ms and timed
                // animations move.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void tap(float x, float y) throws InterruptedException {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down then up at the same pixel, both with down and event time 0, makes one click.
            graphics.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        frames();
        // A tap that makes the activity finish also gets the rest of its lifecycle run, so tests
        // can check it was destroyed.
        if (launcher.isFinishing()) {
            finish();
        }
    }

    /** Keeps frames coming while the activity pauses and is destroyed, as the GL thread does. */
    static void finish() throws InterruptedException {
        final boolean[] done = {false};
        // done is set only after destroy() returns, so frames keep being drawn through the whole
        // teardown, and join() waits for the last one.
        Thread glThread = new Thread(() -> {
            while (!done[0]) {
                graphics.onDrawFrame(gl);
            }
        });
        glThread.start();
        controller.pause().stop().destroy();
        done[0] = true;
        glThread.join();
    }

    static String screen() {
        // The current screen is cast to BaseScreen, so this works only while one of the game's
        // screens is showing.
        return launcher.isDestroyed() ? "(closed)" : ((BaseScreen) ((TouchlingvoGame) launcher.getApplicationListener()).getScreen()).getName();
    }

    static User user() {
        return ((TouchlingvoGame) launcher.getApplicationListener()).user;
    }

    static Array<String> labels() {
        Array<String> words = new Array<String>();
        // Only a Stage input processor is searched; any other leaves the list empty.
        if (Gdx.input.getInputProcessor() instanceof Stage) {
            addLabels(((Stage) Gdx.input.getInputProcessor()).getRoot(), words);
        }
        return words;
    }

    /**
     * Depth-first in child order, so labels come back in the order they were added, with nested
     * ones in place of their group.
     */
    private static void addLabels(Group group, Array<String> words) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label) {
                words.add(((Label) actor).getText().toString());
            } else if (actor instanceof Group) {
                addLabels((Group) actor, words);
            }
        }
    }

    static String spoken() {
        // Reads the last TextToSpeech created; the test expecting nothing spoken reads null here.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    private static void print() {
        System.out.println("screen: " + screen() + " | labels: " + labels() + " | spoken: " + spoken());
    }
}
