/*
 * Routes push broadcasts by action string, mostly to debug logs, and starts NotiMessageActivity in
 * a new task when a notification is opened. printBundle is called while the first log message is
 * built, so it runs for every broadcast before the action is checked. Its sound playback and event
 * post can therefore fire on any action whose extras carry a matching EXTRA payload. printBundle
 * walks each extra key, reading NOTIFICATION_ID as an int, CONNECTION_CHANGE as a boolean and
 * everything else as a string.
 */
package com.dorvefen.reader.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dorvefen.reader.R;
import com.dorvefen.reader.app.App;
import com.dorvefen.reader.event.BlutthStatusEvent;
import com.dorvefen.reader.ui.activity.NotiMessageActivity;
import com.qixiang.baselibs.utils.LogUtils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs each push broadcast by action, and opens the messages screen when a notification is opened.
 * The other side effects, sounds and an EventBus post, come from printBundle.
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The argument string, and so printBundle, is evaluated before LogUtils.d is entered,
        // whatever the log level is.
        LogUtils.d(TAG, "[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogUtils.d(TAG, "[JPushReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtils.d(TAG, "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtils.d(TAG, "[JPushReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            LogUtils.d(TAG, "[JPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.d(TAG, "[JPushReceiver] 用户点击打开了通知");
            // Starting an activity from a receiver's context requires FLAG_ACTIVITY_NEW_TASK; the
            // notification's extras are not passed to the new screen.
            context.startActivity(new Intent(context, NotiMessageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtils.d(TAG, "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            LogUtils.d(TAG, "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            LogUtils.d(TAG, "[JPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // These keys need typed getters, because reading them with getString would give null
            // instead of their values.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA string is skipped with an info log and adds nothing to the
                // result.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // Each top-level JSON key adds one line; for {"txt":"10020"} the line is
                    // "key:cn.jpush.android.EXTRA, value: [txt - 10020]".
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                        // Only the txt key triggers side effects. The value 10020 plays
                        // R.raw.neworder and posts BlutthStatusEvent(0,1), the value 10019 plays
                        // R.raw.backorder only, and any other value is just logged.
                        if (myKey.equals("txt")) {
                            if (json.optString(myKey).equals("10020")) {
                                App.getMediaPlayer().onPlayerOnlyOne(R.raw.neworder);
                                EventBus.getDefault().post(new BlutthStatusEvent(0,1));
                            }
                            if (json.optString(myKey).equals("10019")) {
                                App.getMediaPlayer().onPlayerOnlyOne(R.raw.backorder);
                            }
                        }
                    }

                } catch (JSONException e) {
                    // A malformed EXTRA fails at parsing, so it adds no lines and plays no sound,
                    // and the loop goes on with the remaining bundle keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
