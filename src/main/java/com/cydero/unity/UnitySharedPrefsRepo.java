package com.cydero.unity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The private preferences file the Unity activity keeps, named by its owner's tag.
 */
public class UnitySharedPrefsRepo {
    private final SharedPreferences preferences;

    public UnitySharedPrefsRepo(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
