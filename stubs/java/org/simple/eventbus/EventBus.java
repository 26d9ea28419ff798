// Stand-in for the AndroidEventBus library (org.simple.eventbus), written from this app's calls.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An event bus: objects register, their {@link Subscriber} methods are found by reflection, and a
 * posted event goes to every registered method whose tag matches and whose one parameter accepts
 * the event, in the thread its {@link ThreadMode} names.
 */
public class EventBus {

    /** Tag of events posted without one, and of subscriber methods that name none. */
    public static final String DEFAULT_TAG = "default_tag";

    private static final String LOG_TAG = "EventBus";
    private static volatile EventBus sDefault;

    /**
     * Holds only subscriptions; the library also keeps sticky events that reach objects registered
     * later, which this stub cannot do.
     */
    private final List<Subscription> mSubscriptions = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) {
                    sDefault = new EventBus();
                }
            }
        }
        return sDefault;
    }

    /**
     * Registers the {@link Subscriber} methods of the object and of its superclasses. An object
     * already registered is not registered twice.
     */
    public synchronized void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        // A method overridden below is taken once, from the lowest class that marks it; calling
        // it dispatches to the override anyway.
        Set<String> taken = new HashSet<>();
        for (Class<?> type = subscriber.getClass(); type != null && !isSystemClass(type); type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                Class<?>[] parameters = method.getParameterTypes();
                if (parameters.length != 1) {
                    throw new IllegalArgumentException("@Subscriber method " + method
                            + " must take exactly one parameter");
                }
                String signature = method.getName() + "(" + parameters[0].getName() + ")";
                if (!Modifier.isPrivate(method.getModifiers()) && !taken.add(signature)) {
                    continue;
                }
                method.setAccessible(true);
                mSubscriptions.add(new Subscription(subscriber, method, annotation.tag(),
                        annotation.mode(), box(parameters[0])));
            }
        }
    }

    /**
     * Removes every subscriber method of the object.
     */
    public synchronized void unregister(Object subscriber) {
        List<Subscription> removed = new ArrayList<>();
        for (Subscription subscription : mSubscriptions) {
            if (subscription.subscriber == subscriber) {
                removed.add(subscription);
            }
        }
        mSubscriptions.removeAll(removed);
    }

    /**
     * Posts an event without a tag: it goes to the methods whose tag is {@link #DEFAULT_TAG}.
     */
    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    /**
     * Posts an event to the methods with this tag whose parameter accepts it. Null events are
     * dropped.
     */
    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        String eventTag = tag == null ? DEFAULT_TAG : tag;
        for (Subscription subscription : mSubscriptions) {
            if (subscription.tag.equals(eventTag) && subscription.eventType.isInstance(event)) {
                deliver(subscription, event);
            }
        }
    }

    private void deliver(final Subscription subscription, final Object event) {
        if (subscription.mode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    invoke(subscription, event);
                }
            });
        } else {
            invoke(subscription, event);
        }
    }

    private void invoke(Subscription subscription, Object event) {
        // A subscriber unregistered while the event waited for the main thread gets nothing.
        if (!mSubscriptions.contains(subscription)) {
            return;
        }
        try {
            subscription.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e(LOG_TAG, "Subscriber " + subscription.method + " failed on tag " + subscription.tag, e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(LOG_TAG, "Cannot call " + subscription.method, e);
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription subscription : mSubscriptions) {
            if (subscription.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSystemClass(Class<?> type) {
        String name = type.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("kotlin.");
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final ThreadMode mode;
        final Class<?> eventType;

        Subscription(Object subscriber, Method method, String tag, ThreadMode mode, Class<?> eventType) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
            this.eventType = eventType;
        }
    }
}
