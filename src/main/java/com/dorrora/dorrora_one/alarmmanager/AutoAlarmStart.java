/*
 * Re-arms the alarm after the device finishes booting, because alarms set before the reboot are
 * not kept. It reads the saved status and user data from the two preference stores, then calls
 * AlarmAction.setAlarm only when the stored status and login state allow it.
 */
package com.dorrora.dorrora_one.alarmmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.dorrora.dorrora_one.view.superscreens.StatusSharedPreference;

import java.util.HashMap;

public class AutoAlarmStart extends BroadcastReceiver {
    StatusSharedPreference status_shared ;
    SharedPreference shared ;
    HashMap<String ,String> status_saved ;
    HashMap<String , Object> data_saved ;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts with any other action fall through and do nothing.
        if ( intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            shared = new SharedPreference(context);
            status_shared = new StatusSharedPreference(context);
            status_saved = status_shared.getStatusData();
            data_saved = shared.getUserData();

            // If no status has been saved, no alarm is set, whatever the login state.
            if (status_shared.isHasStatus()) {
                // The "client" status needs a logged-in user and a non-empty "Admin" value.
                if (status_saved.get("non").equals("client")) {
                    if (shared.Loged_In() && (!(data_saved.get("Admin").equals("")))) {
                        AlarmAction.setAlarm(context);
                    }
                } else if (status_saved.get("non").equals("demo")) {
                    if (shared.Loged_In()) {
                        AlarmAction.setAlarm(context);
                    }
                }
            }
        }
    }
}
