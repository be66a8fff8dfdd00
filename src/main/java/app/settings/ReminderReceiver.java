/*
 * On each broadcast it receives, posts one reminder notification that opens MainActivity when
 * tapped. It first fills a plain Notification with an icon, ticker text, time and the default
 * notification sound. It then copies those fields into a Notification.Builder and applies further
 * settings only on the API levels that offer them, each checked against Build.VERSION.SDK_INT. A
 * final branch picks the build call that suits the running level, and the result is posted under a
 * fixed id.
 */
package app.settings;

import a.b.b.a.AppContext;
import a.b.c.a.a_2;
import a.b.c.a.b_2;
import a.b.c.a.c_2;
import a.b.c.a.d;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alranor.a10x10squatsdaily.MainActivity;
import com.alranor.a10x10squatsdaily.R;

import java.util.ArrayList;
import java.util.List;

public class ReminderReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // NOTIFICATION_SERVICE is a static constant of Context, here reached through the instance.
        NotificationManager nManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);

        Intent resultIntent = new Intent(context, MainActivity.class);
        // Tapping the notification starts MainActivity through this PendingIntent, which the
        // builder receives below as the content intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, resultIntent, 0);
        long when = System.currentTimeMillis();


        List<a_2> actionList = new ArrayList<>();
        List<a_2> invisibleActions = new ArrayList<>();


        // Only holds field values: it is never posted itself and is just read when the builder is
        // filled below.
        Notification iconNotification = new Notification();
        iconNotification.when = System.currentTimeMillis();
        iconNotification.audioStreamType = Notification.STREAM_DEFAULT;


        Notification n;

        ArrayList<String> people = new ArrayList<>();

        CharSequence contentTitle = b_2.a("10x10 Squats");
        CharSequence contentText = b_2.a("Time to do some squats.");
        PendingIntent contentIntent = pendingIntent;

        iconNotification.icon = R.mipmap.ic_launcher;            //get icon notification
        iconNotification.tickerText = b_2.a("Workout Time");
        // Replaces the time set just after construction with the one taken at the start of
        // onReceive, so the notification shows when the broadcast arrived.
        iconNotification.when = when;
        // Below API 21 this sound plays on STREAM_DEFAULT; from 21 it is paired with the audio
        // attributes built next.
        iconNotification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        iconNotification.audioStreamType = Notification.STREAM_DEFAULT;

        if (Build.VERSION.SDK_INT >= 21)
        {
            // AudioAttributes exists only from API 21; marking the sound as a notification
            // sonification lets the system treat it like other notification sounds.
            iconNotification.audioAttributes =
                    new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build();
        }

        List<Bundle> mActionExtrasList = new ArrayList<>();
        Notification.Builder builder;
        Bundle b;

        // The constructor taking a channel id exists only from API 26, so older levels use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 26)
        {
            builder = new Notification.Builder(context, (String) null);
        }
        else
        {
            builder = new Notification.Builder(context);
        }

        // Collects extras that the final branch attaches on the API levels that need it.
        b = new Bundle();

        // Each setter copies the matching field of iconNotification, so the icon, ticker, time and
        // defaults set above reach the builder; the title and text come from the values prepared
        // earlier.
        builder.setWhen(iconNotification.when)
                .setSmallIcon(iconNotification.icon, iconNotification.iconLevel)
                .setContent(iconNotification.contentView)
                .setTicker(iconNotification.tickerText, null)
                .setVibrate(iconNotification.vibrate)
                .setLights(iconNotification.ledARGB, iconNotification.ledOnMS, iconNotification.ledOffMS)
                .setOngoing((iconNotification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((iconNotification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((iconNotification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(iconNotification.defaults)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentInfo(null)
                .setContentIntent(contentIntent)
                .setDeleteIntent(iconNotification.deleteIntent)
                .setFullScreenIntent(null, (iconNotification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon((Bitmap) null)
                .setNumber(0)
                .setProgress(0, 0, false);


        // Audio attributes are not available below API 21, so the sound is set with a stream type
        // there; later levels set it with attributes further down.
        if (Build.VERSION.SDK_INT < 21)
        {
            builder.setSound(iconNotification.sound, iconNotification.audioStreamType);
        }

        if (Build.VERSION.SDK_INT >= 16)
        {
            // Priority 0 is Notification.PRIORITY_DEFAULT.
            builder.setSubText(null)
                    .setUsesChronometer(false)
                    .setPriority(0);

            // Convert the compat actions to platform actions
            for (a_2 action : actionList)
            {
                if (Build.VERSION.SDK_INT >= 20)
                {
                    Notification.Action.Builder actionBuilder = new Notification.Action.Builder(action.g, action.h, action.i);

                    d[] compatInputs = action.b;
                    if (compatInputs != null)
                    {
                        RemoteInput[] remoteInputs = new RemoteInput[compatInputs.length];
                        if (compatInputs.length > 0)
                        {
                            // remote inputs cannot be converted here and fail with a NullPointerException
                            throw null;
                        }
                        for (RemoteInput remoteInput : remoteInputs)
                        {
                            actionBuilder.addRemoteInput(remoteInput);
                        }
                    }

                    Bundle actionExtras;
                    if (action.a != null)
                    {
                        actionExtras = new Bundle(action.a);
                    }
                    else
                    {
                        actionExtras = new Bundle();
                    }

                    actionExtras.putBoolean("android.support.allowGeneratedReplies", action.d);
                    if (Build.VERSION.SDK_INT >= 24)
                    {
                        actionBuilder.setAllowGeneratedReplies(action.d);
                    }
                    actionExtras.putInt("android.support.action.semanticAction", action.f);

                    if (Build.VERSION.SDK_INT >= 28)
                    {
                        actionBuilder.setSemanticAction(action.f);
                    }
                    actionExtras.putBoolean("android.support.action.showsUserInterface", action.a());

                    actionBuilder.addExtras(actionExtras);

                    builder.addAction(actionBuilder.build());
                }
                else if (Build.VERSION.SDK_INT >= 16)
                {
                    mActionExtrasList.add(c_2.a(builder, action));
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 19)
        {
            // setShowWhen exists from API 19; true makes the time given to setWhen visible on the
            // notification.
            builder.setShowWhen(true);
            if (Build.VERSION.SDK_INT < 21 && !people.isEmpty())
            {
                b.putStringArray(Notification.EXTRA_PEOPLE,
                        people.toArray(new String[people.size()]));
            }
        }

        if (Build.VERSION.SDK_INT >= 20)
        {
            // Not local-only and not grouped: no group key, not a group summary, no sort key.
            builder.setLocalOnly(false)
                    .setGroup(null)
                    .setGroupSummary(false)
                    .setSortKey(null);
        }

        Bundle car = null;
        if (Build.VERSION.SDK_INT >= 21)
        {
            // Visibility 0 is Notification.VISIBILITY_PRIVATE; here the sound is set with the
            // audio attributes built earlier.
            builder.setCategory(null)
                    .setColor(0)
                    .setVisibility(0)
                    .setPublicVersion(null)
                    .setSound(iconNotification.sound, iconNotification.audioAttributes);

            for (String person : people)
            {
                builder.addPerson(person);
            }

            if (invisibleActions.size() > 0)
            {
                car = new Bundle();
                Bundle invisibleExtras = car.getBundle("android.car.EXTENSIONS");
                if (invisibleExtras == null)
                {
                    invisibleExtras = new Bundle();
                }
                Bundle invisibleActionExtras = new Bundle();
                for (int i = 0; i < invisibleActions.size(); i++)
                {
                    invisibleActionExtras.putBundle(Integer.toString(i), c_2.a(invisibleActions.get(i)));
                }
                invisibleExtras.putBundle("invisible_actions", invisibleActionExtras);
                car.putBundle("android.car.EXTENSIONS", invisibleExtras);
                b.putBundle("android.car.EXTENSIONS", invisibleExtras);
            }
        }

        if (Build.VERSION.SDK_INT >= 24)
        {
            // From API 24 the extras are set here, so the final branch for levels 24 and 25 only
            // needs to build.
            builder.setExtras(car)
                    .setRemoteInputHistory((CharSequence[]) null);
        }

        if (Build.VERSION.SDK_INT >= 26)
        {
            builder.setBadgeIconType(0)
                    .setShortcutId(null)
                    .setTimeoutAfter(0)
                    .setGroupAlertBehavior(0);
            if (!TextUtils.isEmpty(null))
            {
                builder.setSound(null)
                        .setDefaults(0)
                        .setLights(0, 0, 0)
                        .setVibrate(null);
            }
        }

        // Chooses the build call by level: 24 and 25 build directly, 19 to 23 attach the bundle b
        // first, 16 to 18 build and then merge b into the built notification's extras, and below
        // 16 only getNotification is available.
        if (Build.VERSION.SDK_INT < 26)
        {
            if (Build.VERSION.SDK_INT >= 24)
            {
                n = builder.build();
            }
            else if (Build.VERSION.SDK_INT >= 21)
            {
                // Levels 21 to 23 take the extras from b before building, because setExtras was
                // not called for them earlier.
                builder.setExtras(b);
                n = builder.build();
            }
            else if (Build.VERSION.SDK_INT >= 20)
            {
                builder.setExtras(b);
                n = builder.build();
            }
            else if (Build.VERSION.SDK_INT >= 19)
            {
                SparseArray<Bundle> actionExtrasMap = c_2.a(mActionExtrasList);
                if (actionExtrasMap != null)
                {
                    b.putSparseParcelableArray("android.support.actionExtras", actionExtrasMap);
                }
                builder.setExtras(b);
                n = builder.build();
            }
            else if (Build.VERSION.SDK_INT >= 16)
            {
                // Building comes before the merge here, so the merge can see which extras the
                // built notification already holds.
                n = builder.build();
                Bundle extras = AppContext.getExtras(n);
                Bundle mergeBundle = new Bundle(b);
                // Keys the built extras already contain are removed from the copy, so putAll keeps
                // the built values: if b holds x and y and the extras already hold y, only x is
                // added.
                for (String key : b.keySet())
                {
                    if (extras.containsKey(key))
                    {
                        mergeBundle.remove(key);
                    }
                }
                extras.putAll(mergeBundle);
                SparseArray<Bundle> actionExtrasMap = c_2.a(mActionExtrasList);
                if (actionExtrasMap != null)
                {
                    AppContext.getExtras(n).putSparseParcelableArray(
                            "android.support.actionExtras", actionExtrasMap);
                }
            }
            else
            {
                // getNotification is used below API 16, where build() does not exist.
                n = builder.getNotification();
            }
        }
        else
        {
            // API 26 and later build directly; every setting was already applied above.
            n = builder.build();
        }

        // Id 0 allows the notification to be updated later on.
        nManager.notify(0, n);

    }
}
