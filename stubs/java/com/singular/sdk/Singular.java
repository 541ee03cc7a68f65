package com.singular.sdk;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Singular attribution SDK (com.singular.sdk:singular_sdk), which Maven Central does not serve: the
 * members the app calls. It keeps the SDK's client state for real: the custom user id and the queue of events (with
 * their attributes, revenue and currency) waiting for delivery. There is no Singular server here, so nothing leaves
 * the process; the queue holds what would be sent.
 */
public final class Singular {
    /** One event as the SDK would send it: name, attributes, and revenue (currency null when there is none). */
    public static final class Event {
        public final String name;
        public final String attributes;
        public final String currency;
        public final double revenue;
        public final String customUserId;

        Event(String name, String attributes, String currency, double revenue, String customUserId) {
            this.name = name;
            this.attributes = attributes;
            this.currency = currency;
            this.revenue = revenue;
            this.customUserId = customUserId;
        }
    }

    private static final List<Event> queue = new ArrayList<>();
    private static String customUserId;

    private Singular() {
    }

    /** Queues an event with JSON attributes; returns false when the name is empty. */
    public static synchronized boolean eventJSON(String name, JSONObject args) {
        if (name == null || name.isEmpty()) return false;
        queue.add(new Event(name, args == null ? "{}" : args.toString(), null, 0.0, customUserId));
        return true;
    }

    /** Queues a revenue event; returns false when the name or currency is empty. */
    public static synchronized boolean customRevenue(String name, String currency, double amount) {
        if (name == null || name.isEmpty() || currency == null || currency.isEmpty()) return false;
        queue.add(new Event(name, "{}", currency, amount, customUserId));
        return true;
    }

    public static synchronized void setCustomUserId(String userId) {
        customUserId = userId;
    }

    public static synchronized void unsetCustomUserId() {
        customUserId = null;
    }

    /** The events not yet delivered, oldest first. */
    public static synchronized List<Event> pendingEvents() {
        return new ArrayList<>(queue);
    }
}
