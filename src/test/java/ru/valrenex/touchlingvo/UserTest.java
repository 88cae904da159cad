/*
 * Checks two things under Robolectric. A user's review flag is stored as soon as viewReview()
 * runs. EventTarget calls each distinct listener once per fire and none after dispose().
 */
package ru.valrenex.touchlingvo;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.valrenex.touchlingvo.storage.EventTarget;
import ru.valrenex.touchlingvo.storage.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserTest {

    @Test
    public void theReviewFlagIsSavedAtOnceAndAFreshUserStartsWithout() {
        StartExample.start();
        // Empties the stored user entry, so factory() cannot load a user saved by an earlier run.
        PrefsStore.getInstance().preferences.putString(PrefsStore.buildKey("user"), "").flush();
        User user = User.factory();
        assertFalse(user.isViewReview());
        user.viewReview();
        // A second factory() call reads the stored state, so the flag must have been written by
        // viewReview() itself.
        assertTrue(User.factory().isViewReview());
    }

    @Test
    public void everyListenerGetsTheEventOnceAndAHandledOneIsNotCancelled() {
        EventTarget target = new EventTarget();
        final int[] calls = {0};
        EventListener listener = new EventListener() {
            @Override
            public boolean handle(Event event) {
                calls[0]++;
                return true;
            }
        };
        assertTrue(target.addListener(listener));
        assertFalse(target.addListener(listener));
        Event event = new Event();
        // fire() returns false although the listener returned true and isHandled() becomes true,
        // so fire's result is not the handled flag.
        assertFalse(target.fire(event));
        assertEquals(1, calls[0]);
        assertTrue(event.isHandled());
        target.dispose();
        // After dispose(), a no-argument fire() reaches no listener, so the count stays at 1.
        target.fire();
        assertEquals(1, calls[0]);
    }
}
