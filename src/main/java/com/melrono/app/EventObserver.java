/*
 * A process-wide singleton event bus. subscribe scans the subscriber's own declared methods (not
 * inherited ones) for @Event methods with exactly one parameter and records each one with its
 * Context. sendEvent calls every recorded method whose parameter type accepts the event, always on
 * the main thread, posting there when it is called from another thread. The instance lock guards
 * the subscription list, while dispatch works on a snapshot, so handlers can subscribe or
 * unsubscribe during delivery.
 */
package com.melrono.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melrono.annotation.Event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 事件分发：subscribe后，sendEvent在主线程调用订阅者中参数类型与事件相符的@Event方法
 */
public class EventObserver {
    private static EventObserver instance;
    /**
     * Entries for one subscriber sit in the order getDeclaredMethods returned, and events are
     * delivered in list order.
     */
    private final List<Subscription> subscriptions = new ArrayList<>();

    private static class Subscription {
        final Context context;
        final Object subscriber;
        final Method method;

        Subscription(Context context, Object subscriber, Method method) {
            this.context = context;
            this.subscriber = subscriber;
            this.method = method;
        }
    }

    public static synchronized EventObserver getInstance() {
        if (instance == null)
            instance = new EventObserver();
        return instance;
    }

    public synchronized void subscribe(Context context, Object subscriber) {
        // Removing first keeps a repeated subscribe from registering the same methods twice.
        unsubscribe(context, subscriber);
        for (Method method : subscriber.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Event.class) && method.getParameterTypes().length == 1) {
                method.setAccessible(true);
                subscriptions.add(new Subscription(context, subscriber, method));
            }
        }
    }

    /**
     * 取消该订阅者的订阅；传入事件类时取消在该context下对这种事件的订阅
     */
    public synchronized void unsubscribe(Context context, Object subscriberOrEvent) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            Subscription s = subscriptions.get(i);
            // Matches either on subscriber identity, which removes all its methods in any context,
            // or on a Class equal to a method's parameter type within the same Context instance;
            // the loop runs backward so that removals don't skip entries.
            if (s.subscriber == subscriberOrEvent
                    || s.context == context && s.method.getParameterTypes()[0] == subscriberOrEvent)
                subscriptions.remove(i);
        }
    }

    /**
     * From the main thread the handlers run before this returns; from any other thread it returns
     * at once and delivery happens later.
     */
    public void sendEvent(Context context, Object event) {
        if (Looper.myLooper() == Looper.getMainLooper())
            dispatch(event);
        else
            new Handler(Looper.getMainLooper()).post(() -> dispatch(event));
    }

    private void dispatch(Object event) {
        List<Subscription> list;
        synchronized (this) {
            list = new ArrayList<>(subscriptions);
        }
        for (Subscription s : list) {
            // isInstance lets a method whose parameter is a supertype, such as Object, also
            // receive the event.
            if (!s.method.getParameterTypes()[0].isInstance(event))
                continue;
            try {
                s.method.invoke(s.subscriber, event);
            } catch (InvocationTargetException e) {
                // A handler's exception is rethrown unchecked, which stops delivery to the
                // remaining subscriptions for this event.
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
