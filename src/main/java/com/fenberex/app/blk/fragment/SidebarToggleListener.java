/*
 * Applies the sidebar-side toggle from SettingsFragment. It rebuilds the host activity's root
 * layout with the menu on the right (on) or the left (off), the content container beside the menu
 * and a 65 dp bottom bar along the bottom. It then stores the choice under "position" in the
 * fragment's preferences, the same key RoadTrafficFragment reads to pick its popup side. The
 * fragment's contentLayout, menuLayout, fragmentContainer, bottomLayout and preferences must
 * already have been set by createView and loadData.
 */
package com.fenberex.app.blk.fragment;

import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.widget.toggleButton.ToggleButton;
import library.util.UiUtil;

class SidebarToggleListener implements ToggleButton.OnToggleChanged {
    final SettingsFragment fragment;

    SidebarToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggle(boolean on) {
        if (on) {
            LayoutParams menuLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT);
            menuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            // The content is placed left of the menu view by the menu's id, so it fills the space
            // the right-side menu leaves.
            contentLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.fragment_menu);
            LayoutParams operatingLayoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, UiUtil.dpToPx(65));
            operatingLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
                    RelativeLayout.TRUE);

            // Adding a view that still has a parent throws, so all children are removed before the
            // three views are re-added.
            fragment.contentLayout.removeAllViews();
            fragment.contentLayout.addView(fragment.menuLayout, menuLayoutParams);
            fragment.contentLayout.addView(fragment.fragmentContainer, contentLayoutParams);
            fragment.contentLayout.addView(fragment.bottomLayout, operatingLayoutParams);
            fragment.editor = fragment.preferences.edit();
            fragment.editor.putBoolean("position", true);
            // commit writes synchronously, so the side is stored before the toggle handler
            // returns.
            fragment.editor.commit();
        } else {
            LayoutParams menuLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT);
            menuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            // Mirror of the on branch: the menu goes on the left and the content to its right.
            contentLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.fragment_menu);
            LayoutParams operatingLayoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, UiUtil.dpToPx(65));
            operatingLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
                    RelativeLayout.TRUE);

            fragment.contentLayout.removeAllViews();
            fragment.contentLayout.addView(fragment.menuLayout, menuLayoutParams);
            fragment.contentLayout.addView(fragment.fragmentContainer, contentLayoutParams);
            fragment.contentLayout.addView(fragment.bottomLayout, operatingLayoutParams);
            fragment.editor = fragment.preferences.edit();
            fragment.editor.putBoolean("position", false);
            fragment.editor.commit();

        }
    }

}
