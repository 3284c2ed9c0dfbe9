/*
 * Checkbox listener for the settings page that copies every new checked state straight into the
 * static MainActivity.showSmallCharacters, with no separate save step.
 */
package eng.wordgame.findanagram;

import android.widget.CompoundButton;

class ShowSmallCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsFragment fragment;

    ShowSmallCheckListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        MainActivity.showSmallCharacters = isChecked;
    }
}
