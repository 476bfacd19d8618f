/*
 * Wraps the private "LearnChinese" SharedPreferences file to store and read the selected language
 * under the key "language"; PhraseDetailsListAdapter compares the value with "ENGLISH" and "URDU".
 */
package com.selreno.learnchinese.Adapters_DataClass;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsSharedPref {

    Context _context;

    // Shared Preferences
    SharedPreferences pref;

    SharedPreferences.Editor editor;

    // Sharedpref file name
    private static final String PREF_NAME = "LearnChinese";

    // All Shared Preferences Keys
    public static final String LANGUAGE_ = "language";

    /**
     * Only this app can read the file.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    public SettingsSharedPref(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);

        editor = pref.edit();
    }



    public void setLanguage(String lang) {
        editor.putString(LANGUAGE_, lang);
        // commit writes synchronously, so the new value is stored before setLanguage returns.
        editor.commit();
    }

    public String getLanguage() {
        // Returns null when no language has been saved yet.
        return pref.getString(LANGUAGE_,null);
    }

}
