/*
 * Android activity that hosts the libGDX TouchlingvoGame in a full-screen layout and serves as the
 * game's Speaker for exit, purchase start-up and speech. onCreate runs in a fixed order: it
 * installs a crash-reporting default exception handler, loads defaults from
 * R.xml.remote_config_defaults into remoteConfig, and starts a fetch whose listener fills
 * Config.adTime and Config.adTimeStart. It then builds the game view and creates the TextToSpeech
 * engine last. That engine reports back through onInit, and speak uses it afterwards. onDestroy
 * shuts the engine down and disposes the purchase manager.
 */
package ru.valrenex.touchlingvo;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.internal.zzbqo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.b.a;
import com.google.firebase.b.f;
import com.google.firebase.crash.FirebaseCrash;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AndroidLauncher extends AndroidApplication implements TextToSpeech.OnInitListener, Speaker
{

    /**
     * Created in onCreate; exit, update and onDestroy dereference it, so they rely on onCreate
     * having run.
     */
    private TouchlingvoGame core;
    /**
     * Stays null until the end of onCreate, and speak does nothing while it is null.
     */
    private TextToSpeech tts;
    private View gameView;
    /**
     * Obtained from a.a() in onCreate. Its lock e guards the reads and writes of its field c
     * below, and the fetch listener reads values from it later.
     */
    a remoteConfig;

    @Override
    public void exit()
    {
        // The game is disposed before finish(), while the activity still exists.
        core.dispose();
        finish();
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        android.support.a.a.a(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Installed as the default for every thread, so uncaught exceptions go to FirebaseCrash.a
        // and then to the previous default handler, which ends the process.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
        {
            @Override
            public void uncaughtException(Thread t, Throwable e)
            {
                FirebaseCrash.a(e);
                if (previousHandler != null)
                {
                    previousHandler.uncaughtException(t, e);
                }
            }
        });

        remoteConfig = a.a();
        f.a settingsBuilder = new f.a();
        settingsBuilder.a = false;
        f remoteSettings = settingsBuilder.a();

        // apply the remote config settings
        remoteConfig.e.writeLock().lock();
        try
        {
            boolean previousSetting = remoteConfig.c.d;
            boolean newSetting = remoteSettings.a;
            remoteConfig.c.d = newSetting;
            // d() runs only when the flag actually changes, so writing the same value again does
            // nothing more.
            if (previousSetting != newSetting)
            {
                remoteConfig.d();
            }
        } finally
        {
            remoteConfig.e.writeLock().unlock();
        }

        // load the defaults from the XML resource unless this resource was already applied
        boolean defaultsApplied = false;
        remoteConfig.e.readLock().lock();
        try
        {
            // Defaults are skipped only when the stored "configns:firebase" record names this same
            // resource id and matches c.b; a changed resource id or c.b value makes the XML load
            // again.
            if (remoteConfig.c != null && remoteConfig.c.c != null && remoteConfig.c.c.get("configns:firebase") != null)
            {
                zzbqo appliedResource = remoteConfig.c.c.get("configns:firebase");
                if (R.xml.remote_config_defaults == appliedResource.a && remoteConfig.c.b == appliedResource.b)
                {
                    defaultsApplied = true;
                    if (Log.isLoggable("FirebaseRemoteConfig", Log.DEBUG))
                    {
                        Log.d("FirebaseRemoteConfig",
                                "Skipped setting defaults from resource file as this resource file was already applied.");
                    }
                }
            }
        } finally
        {
            remoteConfig.e.readLock().unlock();
        }
        // This runs after the read lock is released and takes no lock of its own.
        if (!defaultsApplied)
        {
            Map<String, Object> defaults = new HashMap<>();
            try (XmlResourceParser xml = remoteConfig.d.getResources().getXml(R.xml.remote_config_defaults))
            {
                int eventType = xml.getEventType();
                String key = null;
                String tagName = null;
                String value = null;
                // tagName tracks the element that is open. Text inside key or value is kept, and
                // the closing entry tag commits the pair. For example, entry/key "AD_TIME"/value
                // "30" puts "AD_TIME" -> "30", and a later entry with the same key overwrites it.
                for (; eventType != XmlResourceParser.END_DOCUMENT; eventType = xml.next())
                {
                    if (eventType == XmlResourceParser.START_TAG)
                    {
                        tagName = xml.getName();
                    } else if (eventType == XmlResourceParser.END_TAG)
                    {
                        // An entry missing its key or value adds nothing, and a stray key carries
                        // over until the next key text replaces it.
                        if ("entry".equals(xml.getName()) && key != null && value != null)
                        {
                            defaults.put(key, value);
                            value = null;
                            key = null;
                        }
                        // Clearing tagName on every end tag stops text between elements from being
                        // read as a key or value.
                        tagName = null;
                    } else if (eventType == XmlResourceParser.TEXT)
                    {
                        if ("key".equals(tagName))
                        {
                            key = xml.getText();
                        } else if ("value".equals(tagName))
                        {
                            value = xml.getText();
                        }
                    }
                }
                // The record is stored only after parsing succeeds, so a parse failure leaves no
                // record and the next launch tries again.
                zzbqo appliedResource = new zzbqo(R.xml.remote_config_defaults, remoteConfig.c.b);
                remoteConfig.c.c.put("configns:firebase", appliedResource);
                remoteConfig.a(defaults, "configns:firebase");
            } catch (Exception e)
            {
                Log.e("FirebaseRemoteConfig", "Caught exception while parsing XML resource. Skipping setDefaults.", e);
            }
        }

        // 3600 is passed to remoteConfig.a unless remoteConfig.c().a().a is true, in which case 0
        // is passed.
        long cacheExpiration = 3600;
        try
        {
            if (remoteConfig.c().a().a)
            {
                cacheExpiration = 0;
            }
            remoteConfig.a(cacheExpiration).a(this, new OnCompleteListener<Void>()
            {
                @Override
                public void a(Task<Void> task)
                {
                    // remoteConfig.b() runs only when task.a() is true. The two Config values are
                    // read either way and parsed from strings, so "30" becomes 30.
                    if (task.a())
                    {
                        remoteConfig.b();
                    }
                    Config.adTime = Integer.valueOf(remoteConfig.a("AD_TIME", "configns:firebase"));
                    Config.adTimeStart = Integer.valueOf(remoteConfig.a("AD_TIME_START", "configns:firebase"));
                }
            });
        } catch (Exception e)
        {
        }


        // Accelerometer, compass and wakelock are all turned off for the libGDX backend.
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;
        config.useWakelock = false;

        // Android requires window features to be requested before setContentView, which comes at
        // the end of this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        RelativeLayout layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);

        // The device's ANDROID_ID string is handed to the game constructor.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        core = new TouchlingvoGame(this, androidId);
        gameView = initializeForView(core, config);

        RelativeLayout.LayoutParams paramsGame = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The game view spans the full width, wraps its height and sits centred at the bottom of
        // the layout.
        paramsGame.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        paramsGame.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        gameView.setLayoutParams(paramsGame);

        layout.addView(gameView);

        setContentView(layout);
        // Passing this as listener means onInit is called later with the engine status, and speech
        // language is set only then.
        tts = new TextToSpeech(this, this);
    }

    @Override
    public void update()
    {
        // When storeType is 1, a GooglePurchaseManager replaces the current manager. Otherwise the
        // manager already in core.purchaseManager is started, so it must be non-null.
        if (core.storeType == 1)
        {
            core.purchaseManager = new GooglePurchaseManager(core);
        }
        core.purchaseManager.start();
    }

    @Override
    protected void onDestroy()
    {
        // The speech engine is stopped and released before super.onDestroy.
        if (tts != null)
        {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
        try
        {
            // A NullPointerException, such as from a purchaseManager that was never assigned, is
            // swallowed so that destroy still logs and returns.
            core.purchaseManager.dispose();
        } catch (NullPointerException e)
        {
        }
        Log.d("TOUCH_LINGVO", "Destroying helper.");
    }

    @Override
    public void onInit(int status)
    {
        if (status == TextToSpeech.SUCCESS)
        {
            int result = tts.setLanguage(Locale.US);
            // These results only raise a toast and a log entry; tts stays set, so speak still
            // calls it.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
            {
                Toast.makeText(getApplicationContext(), "Language not supported", Toast.LENGTH_LONG).show();
                Log.e("TTS", "Language is not supported");
            }
        } else
        {
            Toast.makeText(this, "TTS Initilization Failed", Toast.LENGTH_LONG).show();
            Log.e("TTS", "Initilization Failed");
        }

    }

    @Override
    public void speak(String text)
    {
        if (tts != null)
        {
            // stop plus QUEUE_FLUSH make new text replace whatever is playing, and a rate of 0.5
            // is half normal speed.
            tts.stop();
            tts.setSpeechRate(0.5f);
            // API 21 and up use the four-argument speak with an id from hashCode(); older versions
            // pass the fixed id "MessageId" in a parameter map.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                String utteranceId = hashCode() + "";
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
            } else
            {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
            }
        }
    }
}
