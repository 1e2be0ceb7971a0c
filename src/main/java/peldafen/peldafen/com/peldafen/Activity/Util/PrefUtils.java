/*
 * Wraps Android SharedPreferences in two styles that use separate files: static helpers read and
 * write strings in the app's default preferences, while a lazily created singleton offers typed
 * getters and setters over a private file named Beep. A third file, counters, holds one int that
 * Io_reset zeroes and Io_get reads. The key constants name no store themselves; the caller picks
 * the store. Static writes use apply, which saves in the background, while instance setters use
 * commit, which writes synchronously.
 */
package peldafen.peldafen.com.peldafen.Activity.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class PrefUtils {
    public static final String IsNewUser = "IsNewUser";
    public static final String isUserActive = "isUserActive";
    public static final String isDriverLive = "isDriverLive";
    public static final String rating = "rating";
    public static final String statusID = "statusID";
    public static final String notificationID = "notificationID";
    public static final String isDriver = "isDriver";
    public static final String isDriverActive = "isDriverActive";
    public static final String isAvailable = "isAvailable";
    public static final String userEmail = "userEmail";
    public static final String civilID = "civilID";
    public static final String address = "address";
    public static final String isProfileUpadated = "isProfileUpadated";
    public static final String userName = "userName";
    public static final String MobileNo = "mobileNo";

    public final static String POSTFIX = "postFix";

    public static final String UserPhoto = "UserPhoto";
    public static String UserName = "UserName";
    public static String token = "token";
    public static String Password = "Password";
    public static String CartCount = "CartCount";
    public static final String languageType = "LanguageType";
    public static final String language = "Language";
    public static final String languageID = "LanguageID";
    /**
     * The singleton, built on the first getInstance call and kept for the life of the process.
     */
    static PrefUtils preference;
    public static final String loggedInUserAuthencationKey = "loggedInUserAuthencationKey";
    public static final String LoggedInUserId = "loginUserID";

    private final SharedPreferences sharedPreferences;

    public static String getUserPic(Context ctx) {
        return getFromPrefs(ctx, UserPhoto);
    }

    /**
     * Returns the key that was written, not the value; apply updates memory at once, so a
     * following read in the same process already sees the new value.
     */
    public static String saveToPrefs(Context ctx, String key, String value) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        editor.apply();
        return key;
    }

    private PrefUtils(Context context) {
        sharedPreferences = context.getSharedPreferences("Beep", Context.MODE_PRIVATE);
    }

    /**
     * Uses its own counters file, separate from both the default and Beep stores, and sets its int
     * under key counters to 0.
     */
    public static void Io_reset(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("counters", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("counters", 0).apply();
    }

    /**
     * Synchronized so threads racing on the first call cannot build two instances; only the first
     * caller's context opens the file, and later contexts are ignored.
     */
    public static synchronized PrefUtils getInstance(Context context) {

        if (preference == null) {
            preference = new PrefUtils(context);
        }
        return preference;
    }

    public void setBoolean(String prefkey, boolean value) {
        sharedPreferences.edit().putBoolean(prefkey, value).commit();
    }

    public void setLong(String prefkey, long value) {
        sharedPreferences.edit().putLong(prefkey, value).commit();
    }

    public void setInt(String prefkey, int value) {
        sharedPreferences.edit().putInt(prefkey, value).commit();
    }

    public void setString(String prefkey, String value) {
        sharedPreferences.edit().putString(prefkey, value).commit();
    }

    /**
     * Missing keys read as defaults: 0 for long and int, false for boolean and an empty string for
     * String, so an unset key looks the same as a stored default.
     */
    public long getLong(String prefKey) {
        return sharedPreferences.getLong(prefKey, 0);
    }

    public boolean getBoolean(String prefKey) {
        return sharedPreferences.getBoolean(prefKey, false);
    }

    public int getInt(String prefKey) {
        return sharedPreferences.getInt(prefKey, 0);
    }

    public String getString(String prefKey) {
        return sharedPreferences.getString(prefKey, "");
    }

    /**
     * Returns the counter as decimal text, e.g. a stored 3 gives "3", and gives "0" when nothing
     * was stored.
     */
    public static String Io_get(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("counters", Context.MODE_PRIVATE);
        Log.e("IOIOIO", "" + prefs.getInt("counters", 0));
        return String.valueOf(prefs.getInt("counters", 0));
    }

    public static void logout(Context ctx) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Keep the language settings across logout
        String lang = getFromPrefs(ctx, language);
        String langType = getFromPrefs(ctx, languageType);
        String langID = getFromPrefs(ctx, languageID);
        // This empties the whole default file; the three language values were read before it, so
        // they survive and are written back afterwards.
        editor.clear();
        editor.commit();
        // A language key that was never set comes back as an empty string and is saved as an empty
        // string instead of staying absent.
        saveToPrefs(ctx, language, lang);
        saveToPrefs(ctx, languageType, langType);
        saveToPrefs(ctx, languageID, langID);


    }


    private static final String user_id_key = "user_id_key";

    /**
     * Returns an empty string for a missing key; the catch also covers getString's
     * ClassCastException when the key holds a non-string value.
     */
    public static String getFromPrefs(Context ctx, String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        String returnString = "";
        try {
            returnString = sharedPref.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnString;
    }

    public static void saveUserId(Context ctx, String userId) {
        saveToPrefs(ctx, user_id_key, userId);
    }

    public static String getUserId(Context ctx) {
        return getFromPrefs(ctx, user_id_key);
    }


}
