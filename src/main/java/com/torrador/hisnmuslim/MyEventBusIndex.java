/*
 * Precomputed EventBus subscriber index: a static map, filled once in the static initializer, ties
 * each subscriber class to its subscriber methods so EventBus can look them up through
 * getSubscriberInfo instead of scanning the class by reflection.
 */
package com.torrador.hisnmuslim;

import com.torrador.hisnmuslim.ui.views.ZakrView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Single entry: ZakrView's onMessageEvent takes String events and runs on the main thread,
        // and true asks EventBus to check its superclasses too.
        putIndex(new SimpleSubscriberInfo(ZakrView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", String.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not registered in the static block.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
