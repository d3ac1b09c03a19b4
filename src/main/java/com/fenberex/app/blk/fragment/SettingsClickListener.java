/*
 * Dispatches clicks from every item of the settings menu. Each click first hides the side menu and
 * bottom bar in the host activity. Most items then swap a new fragment into
 * fragment_view_container and leave those bars hidden, while voice_room, wallet and logout show
 * them again. voice_room and wallet copy the user's status, reason and voice flag from
 * AppBaseApplication.userInfo into the fragment and use them to pick a toast, the verify dialog or
 * a new fragment. logout clears the saved credentials, posts the logout request and restarts at
 * the login screen.
 */
package com.fenberex.app.blk.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.LoginActivity;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.city.AlbumListFragment;
import com.fenberex.app.blk.city.HelpFragment;
import com.fenberex.app.blk.city.CityFragment;
import com.fenberex.app.blk.city.ProfileFragment;
import com.fenberex.app.blk.city.RoadFragment;
import com.fenberex.app.blk.city.StatisticsFragment;
import com.fenberex.app.blk.city.WalletFragment;
import com.umeng.analytics.MobclickAgent;

import library.util.AppManager;
import library.util.ToastUtil;

class SettingsClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    SettingsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().findViewById(R.id.fragment_menu).setVisibility(View.GONE);
        fragment.getActivity().findViewById(R.id.operating_room).setVisibility(View.GONE);
        switch (v.getId()) {
            // When the voice flag is "0", the status picks a toast or the verify dialog and no
            // fragment opens. Otherwise, statuses "0" and "4" show the verify dialog and any other
            // status opens ProfileFragment. For example, flag "1" with status "2" opens
            // ProfileFragment, while flag "0" with status "2" shows the under-review toast.
            case R.id.voice_room:

                fragment.getActivity().findViewById(R.id.fragment_menu).setVisibility(View.VISIBLE);
                fragment.getActivity().findViewById(R.id.operating_room).setVisibility(View.VISIBLE);
                fragment.reason = AppBaseApplication.userInfo.getReason();
                fragment.status = AppBaseApplication.userInfo.getStatus();
                fragment.voiceFlag = AppBaseApplication.userInfo.getIsVoice();

                if ("0".equals(fragment.voiceFlag)) {
                    // 不可以播电台
                    if (fragment.status.equals("3") || fragment.status.equals("6")) {
                        // Only status "3" gets a toast here; status "6" also lands in this branch
                        // and does nothing.
                        if (fragment.status.equals("3")) {
                            ToastUtil.show("您的信息审核通过，但是被禁播");
                        }
                    } else {
                        // Statuses "0" and "4" ask for verification, "1" and "2" show the
                        // under-review toast, and "5" shows the muted toast with the stored
                        // reason; any other status shows nothing.
                        if (fragment.status.equals("0")) {
                            fragment.showVerifyDialog();
                        }
                        if (fragment.status.equals("1") || fragment.status.equals("2")) {
                            ToastUtil.show("您的信息正在审核中，请耐心等待");
                        }
                        if (fragment.status.equals("4")) {
                            fragment.showVerifyDialog();
                        }
                        if (fragment.status.equals("5")) {
                            ToastUtil.show("你已经被禁言，原因：" + fragment.reason);
                        }
                        // Leaves the switch at once; the other branches reach the outer break
                        // instead.
                        break;
                    }
                } else {
                    if (fragment.status.equals("0")) {
                        fragment.showVerifyDialog();
                    } else {
                        if (fragment.status.equals("4")) {
                            fragment.showVerifyDialog();
                        } else {
                            fragment.switchFragment(R.id.fragment_view_container, new ProfileFragment());
                        }
                    }

                }
                break;
            // These items only swap in a fragment, so the menu and bottom bar hidden above stay
            // hidden until something shows them again, as SettingsFragment.onResume does.
            case R.id.audio_album:

                fragment.switchFragment(R.id.fragment_view_container, new RoadFragment());
                break;
            case R.id.custom: {
                fragment.switchFragment(R.id.fragment_view_container, new CityFragment());
            }
                break;
            case R.id.settings: {
                fragment.switchFragment(R.id.fragment_view_container, new HelpFragment());
            }

                break;
            // Same status and voice-flag rules as voice_room, except that a permitted user gets
            // AlbumListFragment instead of ProfileFragment.
            case R.id.wallet:
                fragment.getActivity().findViewById(R.id.fragment_menu).setVisibility(View.VISIBLE);
                fragment.getActivity().findViewById(R.id.operating_room).setVisibility(View.VISIBLE);
                fragment.reason = AppBaseApplication.userInfo.getReason();
                fragment.status = AppBaseApplication.userInfo.getStatus();
                fragment.voiceFlag = AppBaseApplication.userInfo.getIsVoice();

                if ("0".equals(fragment.voiceFlag)) {
                    if (fragment.status.equals("3") || fragment.status.equals("6")) {
                        if (fragment.status.equals("3")) {
                            ToastUtil.show("您的信息审核通过，但是被禁播");
                        }
                    } else {
                        if (fragment.status.equals("0")) {
                            fragment.showVerifyDialog();
                        }
                        if (fragment.status.equals("1") || fragment.status.equals("2")) {
                            ToastUtil.show("您的信息正在审核中，请耐心等待");
                        }
                        if (fragment.status.equals("4")) {
                            fragment.showVerifyDialog();
                        }
                        if (fragment.status.equals("5")) {
                            ToastUtil.show("你已经被禁言，原因：" + fragment.reason);
                        }
                        break;
                    }
                } else {
                    if (fragment.status.equals("0")) {
                        fragment.showVerifyDialog();
                    } else {
                        if (fragment.status.equals("4")) {
                            fragment.showVerifyDialog();
                        } else {
                            fragment.switchFragment(R.id.fragment_view_container, new AlbumListFragment());
                        }
                    }

                }
                break;
            case R.id.statistics:

                fragment.switchFragment(R.id.fragment_view_container, new WalletFragment());
                break;
            case R.id.help:
                fragment.switchFragment(R.id.fragment_view_container, new StatisticsFragment());
                break;
            case R.id.logout: {

                fragment.getActivity().findViewById(R.id.fragment_menu).setVisibility(View.VISIBLE);
                fragment.getActivity().findViewById(R.id.operating_room).setVisibility(View.VISIBLE);
                // The saved name and password are overwritten with empty strings, and commit
                // writes them synchronously before the activities are finished below.
                SharedPreferences preferences = fragment.getActivity()
                        .getSharedPreferences("login",
                                Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("name", "");
                editor.putString("password", "");
                editor.commit();
                // Posts the logout request; LogoutRequestCallback, which holds this fragment,
                // handles the response.
                fragment.logout();
                // The analytics SDK is told the process is ending, then every activity is finished
                // and LoginActivity is started from the fragment.
                MobclickAgent.onKillProcess(fragment.activity);
                AppManager.getInstance().finishAllActivities();
                Intent it = new Intent(fragment.activity,
                        LoginActivity.class);
                fragment.startActivity(it);
            }
                break;

        }
    }

}
