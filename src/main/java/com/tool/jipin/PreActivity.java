/*
 * Shows the settings screen built from R.xml.set, whose keys check_welcom, check_heart,
 * check_voice and list_choose are the ones PhotoActivity reads in onResume. It listens for clicks
 * and changes on all four, but only a click on list_choose does any work: it may close the frame
 * list and then either spend points or show the points wall.
 */
package com.tool.jipin;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.view.Window;

@SuppressLint("DefaultLocale")
public class PreActivity extends PreferenceActivity implements
		OnPreferenceChangeListener, OnPreferenceClickListener {
	private CheckBoxPreference check_welcom = null, check_heart = null,
			check_voice = null;
	private ListPreference list_choose = null;

	private public_interface inter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title bar is dropped before super.onCreate and before any content is added, because
		// the window feature must be requested first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.set);
		inter = new public_interface();

		check_welcom = (CheckBoxPreference) findPreference("check_welcom");
		check_heart = (CheckBoxPreference) findPreference("check_heart");
		check_voice = (CheckBoxPreference) findPreference("check_voice");
		list_choose = (ListPreference) findPreference("list_choose");

		check_welcom.setOnPreferenceClickListener(this);
		check_heart.setOnPreferenceClickListener(this);
		check_voice.setOnPreferenceClickListener(this);
		list_choose.setOnPreferenceClickListener(this);

		check_welcom.setOnPreferenceChangeListener(this);
		check_heart.setOnPreferenceChangeListener(this);
		check_voice.setOnPreferenceChangeListener(this);
		list_choose.setOnPreferenceChangeListener(this);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// 相框未解锁时，积分足够则扣除积分，否则弹出积分墙
		if (preference == list_choose) {
			if (public_interface.isAdCanShow) {
				// A null result from ReadFile for lock_pre means the frames are still locked. Only
				// then is the list dialog closed. When isAdCanShow is false, the list opens
				// normally.
				if (inter.ReadFile(public_interface.filePath,
						public_interface.lock_pre, this) == null) {
					list_choose.getDialog().dismiss();
					
					if (public_interface.balance >= 50.00f) {
						inter.consume(public_interface.balance, 50,
								public_interface.lock_pre, this);
					} else
						inter.WallDialog(
								public_interface.balance,
								"本软件自带多款精美精美相框供您选择，只需50积分即可解锁全部相框.\n\n相框截图如下:",
								this, 2);
				}
			}
		}
		return true;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object arg1) {
		// Returning true lets every change be saved to the shared preferences.
		return true;
	}
}
