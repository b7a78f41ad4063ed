/*
 * Shows a settings screen whose preferences are inflated from the pref_menu XML resource.
 */
package com.preference.screen;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ralvario.bradavio.R;

public class PrefsActivity extends PreferenceActivity{

	@Override
	protected void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		addPreferencesFromResource(R.xml.pref_menu);
	}
}
