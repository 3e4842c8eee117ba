/*
 * Stand-in for the BFG SDK's notification center: observers are bound by method name and
 * called with an NSNotification when a notification of their name is posted.
 */
package com.bigfishgames.bfglib;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class NSNotificationCenter {
    private static final NSNotificationCenter sDefault = new NSNotificationCenter();

    private static class Observer {
        Object target;
        Method method;
        String name;
        Object object;
    }

    private final List<Observer> mObservers = new ArrayList<Observer>();

    public static NSNotificationCenter defaultCenter() {
        return sDefault;
    }

    /** Throws if observer has no public method of that name taking an NSNotification. */
    public synchronized void addObserver(Object observer, String methodName, String name, Object object) {
        Observer o = new Observer();
        try {
            o.method = observer.getClass().getMethod(methodName, NSNotification.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
        o.target = observer;
        o.name = name;
        o.object = object;
        mObservers.add(o);
    }

    /** Calls every observer of name whose object is null or the poster, on this thread. */
    public void postNotification(String name, Object object) {
        NSNotification notification = new NSNotification(name, object);
        List<Observer> observers;
        synchronized (this) {
            observers = new ArrayList<Observer>(mObservers);
        }
        for (Observer o : observers) {
            if (o.name.equals(name) && (o.object == null || o.object == object)) {
                try {
                    o.method.invoke(o.target, notification);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
