/* Stand-in for the BFG SDK's notification: what NSNotificationCenter hands each observer. */
package com.bigfishgames.bfglib;

public class NSNotification {
    public final String name;
    public final Object object;

    public NSNotification(String name, Object object) {
        this.name = name;
        this.object = object;
    }
}
