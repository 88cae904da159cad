/*
 * Acts as the libGDX application: create() builds the user, calls the host's update(), registers
 * the four screens under the names their getName() returns, and switches to the loading screen.
 * Screens move to one another only through showScreen(name), so a name must match a registered
 * getName() exactly; an unknown name gives null, and setScreen(null) hides the current screen and
 * leaves none showing. Leaving the app goes through the Speaker passed in.
 */
package ru.valrenex.touchlingvo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.utils.ObjectMap;

import ru.valrenex.touchlingvo.screens.BaseScreen;
import ru.valrenex.touchlingvo.screens.GameScreen;
import ru.valrenex.touchlingvo.screens.LoadingLevelScreen;
import ru.valrenex.touchlingvo.screens.LoadingScreen;
import ru.valrenex.touchlingvo.screens.MenuScreen;

/**
 * The game core: knows its screens by name and starts on the loading screen.
 */
public class TouchlingvoGame extends Game
{
    public final Speaker speaker;
    public final String androidId;

    /**
     * 1 is Google Play, the only store that AndroidLauncher creates a manager for.
     */
    public int storeType = 1;
    public GooglePurchaseManager purchaseManager;

    public User user;

    /**
     * Keyed by getName(); a second screen with the same name would replace the first in the map.
     */
    private final ObjectMap<String, BaseScreen> screens = new ObjectMap<String, BaseScreen>();

    public TouchlingvoGame(Speaker speaker, String androidId)
    {
        this.speaker = speaker;
        this.androidId = androidId;
    }

    @Override
    public void create()
    {
        user = User.factory();
        // Runs before any screen is constructed, so whatever the host starts here comes before
        // LoadingScreen's first show().
        speaker.update();
        for (BaseScreen screen : new BaseScreen[]{new LoadingScreen(this), new MenuScreen(this),
                new LoadingLevelScreen(this), new GameScreen(this)})
        {
            screens.put(screen.getName(), screen);
        }
        showScreen("LoadingScreen");
    }

    public void showScreen(String name)
    {
        setScreen(screens.get(name));
    }

    public void exit()
    {
        speaker.exit();
    }

    /**
     * Runs twice on exit, from exit() and from the host's teardown; the screens go on the first.
     */
    @Override
    public void dispose()
    {
        // super.dispose() hides the current screen before the loop disposes every screen.
        super.dispose();
        for (BaseScreen screen : screens.values())
        {
            screen.dispose();
        }
        screens.clear();
        // Disposes the manager here rather than in any screen, so it must already exist; a call
        // before LoadingScreen's show() has created it would throw.
        Assets.getInstance().manager.dispose();
    }
}
