/*
 * Static helpers that wrap an id and an optional message, object and Bundle into an EventInfo and
 * post it on the default greenrobot EventBus.
 */
package polaris.downloader.instagram.util.eventbus;

import android.os.Bundle;

import de.greenrobot.event.EventBus;

//运行时消息传递
public class EventUtils {

    public static void post(int id) {
        EventUtils.post(id, null, null, null);
    }

    public static void post(int id, Bundle bundle) {
        EventUtils.post(id, null, null, bundle);
    }

    public static void post(int id, Object obj) {
        EventUtils.post(id, null, obj, null);
    }

    public static void post(int id, String msg) {
        EventUtils.post(id, msg, null, null);
    }

    public static void post(int id, String msg, Bundle bundle) {
        EventUtils.post(id, msg, null, bundle);
    }

    public static void post(int id, String msg, Object obj) {
        EventUtils.post(id, msg, obj, null);
    }

    /**
     * Every overload funnels here with null for the omitted parts, so an EventInfo subscriber
     * receives all events and tells them apart by getId.
     */
    public static void post(int id, String msg, Object obj, Bundle bundle) {
        EventBus.getDefault().post(new EventInfo(id, msg, obj, bundle));
    }
}
