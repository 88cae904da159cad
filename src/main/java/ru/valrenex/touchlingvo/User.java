/*
 * Holds the player's state and persists it as one JSON string in PrefsStore under the key built
 * from "user". factory restores an instance from that string, and viewReview changes the flag and
 * writes it back through save. Only the review flag is serialized, so currentLevel and userType
 * are not saved and reset on every load, with userType returning to Config.defaultUserType.
 */
package ru.valrenex.touchlingvo;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import ru.valrenex.touchlingvo.storage.EventTarget;
import ru.valrenex.touchlingvo.storage.PrefsStore;

public class User extends EventTarget implements Json.Serializable
{

    private static final String JSON_MAIN = "user";

    /**
     * One shared Json instance serves both factory and save.
     */
    private static Json json = new Json();

    private String currentLevel;

    private UserType userType = Config.defaultUserType;

    private boolean viewReview = false;
    private static final String JSON_REVIEW = "review";

    public static User factory()
    {
        // A missing or empty string yields a fresh User, and so does a NullPointerException thrown
        // while parsing.
        String value = PrefsStore.getInstance().preferences.getString(PrefsStore.buildKey(JSON_MAIN));
        if (value == null || value.equals(""))
        {
            return new User();
        }
        try
        {
            return json.fromJson(User.class, value);
        } catch (NullPointerException e)
        {
            return new User();
        }
    }

    private void save()
    {
        // The flush writes the preference to storage right away.
        String serial = json.toJson(this);
        PrefsStore store = PrefsStore.getInstance();
        String key = PrefsStore.buildKey(JSON_MAIN);
        store.preferences.putString(key, serial);
        store.preferences.flush();
    }

    @Override
    public void dispose()
    {
        super.dispose();
    }


    public String getCurrentLevel()
    {
        return currentLevel;
    }

    public UserType getType()
    {
        return userType;
    }

    public void setType(UserType userType)
    {
        this.userType = userType;
    }

    public boolean isPremium()
    {
        // True only for Premium, so Normal and any other value count as non-premium.
        return userType.equals(UserType.Premium);
    }

    public void setCurrentLevel(String currentLevel)
    {
        this.currentLevel = currentLevel;
    }

    @Override
    public void write(Json json)
    {
        // Only the review flag is written; read expects the same "review" key.
        json.writeValue(JSON_REVIEW, viewReview);
    }

    @Override
    public void read(Json json, JsonValue jsonData)
    {
        // If the key is missing or unreadable, the exception is swallowed and viewReview keeps its
        // default of false.
        try
        {
            viewReview = json.readValue(JSON_REVIEW, Boolean.class, jsonData);
        } catch (Exception e)
        {

        }
    }

    public boolean isViewReview()
    {
        return viewReview;
    }

    public void viewReview()
    {
        // The flag is saved at once, so it survives the next factory load.
        viewReview = true;
        save();
    }
}
