/*
 * Pins down PrefUtils behaviour through Robolectric's application context: logout clears user
 * values but keeps the language values, the counter reads back as a string and resets to "0", and
 * the typed getters default and round-trip.
 */
package peldafen.peldafen.com.peldafen.Activity.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefUtilsTest {

    /**
     * Robolectric's application; each test gets a fresh one, so preferences start empty.
     */
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void logoutKeepsOnlyTheLanguageValues() {
        PrefUtils.saveToPrefs(context, PrefUtils.language, "English");
        PrefUtils.saveToPrefs(context, PrefUtils.languageType, "en");
        PrefUtils.saveToPrefs(context, PrefUtils.languageID, "1");
        PrefUtils.saveToPrefs(context, PrefUtils.UserPhoto, "me.png");
        PrefUtils.saveToPrefs(context, PrefUtils.token, "abc");
        // The user id goes through its own saver and is read back by getUserId.
        PrefUtils.saveUserId(context, "42");
        assertEquals("me.png", PrefUtils.getUserPic(context));
        assertEquals("42", PrefUtils.getUserId(context));

        PrefUtils.logout(context);

        assertEquals("English", PrefUtils.getFromPrefs(context, PrefUtils.language));
        assertEquals("en", PrefUtils.getFromPrefs(context, PrefUtils.languageType));
        assertEquals("1", PrefUtils.getFromPrefs(context, PrefUtils.languageID));
        // Cleared values read back as empty strings.
        assertEquals("", PrefUtils.getUserPic(context));
        assertEquals("", PrefUtils.getFromPrefs(context, PrefUtils.token));
        assertEquals("", PrefUtils.getUserId(context));
    }

    @Test
    public void counterReadsZeroAfterReset() {
        // Writes the int straight into the "counters" file under the key of the same name,
        // bypassing PrefUtils.
        context.getSharedPreferences("counters", Context.MODE_PRIVATE).edit().putInt("counters", 5).commit();
        // Io_get returns the stored int as a string.
        assertEquals("5", PrefUtils.Io_get(context));
        PrefUtils.Io_reset(context);
        assertEquals("0", PrefUtils.Io_get(context));
    }

    @Test
    public void typedSettingsReadBackOrDefault() {
        PrefUtils prefs = PrefUtils.getInstance(context);
        // Unset keys read as 0, 0L, false and an empty string.
        assertEquals(0, prefs.getInt(PrefUtils.rating));
        assertEquals(0L, prefs.getLong(PrefUtils.statusID));
        assertFalse(prefs.getBoolean(PrefUtils.isDriver));
        assertEquals("", prefs.getString(PrefUtils.userName));

        prefs.setInt(PrefUtils.rating, 4);
        prefs.setLong(PrefUtils.statusID, 7L);
        prefs.setBoolean(PrefUtils.isDriver, true);
        prefs.setString(PrefUtils.userName, "Asha");
        assertEquals(4, prefs.getInt(PrefUtils.rating));
        assertEquals(7L, prefs.getLong(PrefUtils.statusID));
        assertTrue(prefs.getBoolean(PrefUtils.isDriver));
        // A second getInstance call reads the same stored name.
        assertEquals("Asha", PrefUtils.getInstance(context).getString(PrefUtils.userName));
    }
}
