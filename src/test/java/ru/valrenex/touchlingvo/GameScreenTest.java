/*
 * Each test starts the app and taps the menu's level button in @Before, so it begins on GameScreen
 * showing the body_parts picture. word() reads the first Label on the current stage, and spoken()
 * the text last given to the speech engine.
 */
package ru.valrenex.touchlingvo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.valrenex.touchlingvo.StartExample.tap;

/**
 * Taps are screen pixels of the 400 x 640 screen: the level button, parts of the body and of the
 * head, and the controls' play, zoom in and zoom out.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Before
    public void openTheLevel() throws Exception {
        StartExample.start();
        // tap() ends by drawing frames until the manager is finished, so the level's pictures are
        // loaded when the test body runs.
        tap(200, 228);
    }

    private static String word() {
        return StartExample.labels().first();
    }

    @Test
    public void theMenuOpensTheBodyPartsLevelWithItsPictures() {
        assertEquals("GameScreen", StartExample.screen());
        assertEquals("body_parts", StartExample.user().getCurrentLevel());
        // Region keys are file names without folder or extension, so body_parts is the level
        // picture and head a part inside it.
        assertTrue(Assets.getInstance().levelAssets.regions.containsKey("body_parts"));
        assertTrue(Assets.getInstance().levelAssets.regions.containsKey("head"));
    }

    @Test
    public void touchingAPartShowsItsWordAndPlaySpeaksIt() throws Exception {
        tap(200, 75);
        assertEquals("head", word());
        // Play at (65, 599) speaks the part selected last, so head is spoken right after head was
        // tapped.
        tap(65, 599);
        assertEquals("head", StartExample.spoken());
        tap(102, 235);
        tap(65, 599);
        assertEquals("arm", StartExample.spoken());
    }

    @Test
    public void aTouchOutsideEveryPartSelectsNothing() throws Exception {
        tap(25, 140);
        tap(65, 599);
        // An empty label and nothing spoken show that the miss set no part.
        assertEquals("", word());
        assertNull(StartExample.spoken());
    }

    @Test
    public void zoomInShowsThePartsOfThePartAndZoomOutGoesBack() throws Exception {
        tap(200, 75);
        tap(302, 599);
        // After zooming into the head, the same point that hits body on the level picture now hits
        // the nose.
        tap(200, 290);
        assertEquals("nose", word());
        tap(357, 599);
        // After zooming out, (200, 290) hits body again, so the level picture came back.
        tap(200, 290);
        assertEquals("body", word());
    }

    @Test
    public void zoomIsDisabledForAPartWithoutPartsAndOnTheFirstPicture() throws Exception {
        // Zoom out on the level picture and zoom in on body, a part with no parts of its own, both
        // leave the picture unchanged.
        tap(357, 599);
        tap(200, 290);
        tap(302, 599);
        tap(200, 290);
        assertEquals("body", word());
    }
}
