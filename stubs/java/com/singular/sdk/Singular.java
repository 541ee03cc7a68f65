package com.singular.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Singular attribution SDK (com.singular.sdk:singular_sdk), which Maven Central does not serve: the
 * members the app calls. It keeps the SDK's client state for real: the custom user id and the queue of events (with
 * their attributes, revenue and currency) waiting for delivery. There is no Singular server here, so nothing leaves
 * the process; the queue holds what would be sent. Starting it (init) gives the device its Singular id (SDID): made
 * once, kept in the app's files like the SDK keeps it, and handed to the app's SDID handler on the main thread.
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

    /** Starts the SDK; returns false without a key and secret. */
    public static synchronized boolean init(Context context, SingularConfig config) {
        if (context == null || config == null || config.apiKey == null || config.apiKey.isEmpty()
                || config.secret == null || config.secret.isEmpty()) return false;
        SharedPreferences store = context.getApplicationContext().getSharedPreferences("singular-stand-in", Context.MODE_PRIVATE);
        String sdid = store.getString("sdid", null);
        if (sdid == null) {
            sdid = UUID.randomUUID().toString();
            store.edit().putString("sdid", sdid).apply();
        }
        SDIDAccessorHandler handler = config.sdidAccessorHandler;
        if (handler != null) {
            String received = sdid;
            new Handler(Looper.getMainLooper()).post(() -> handler.sdidReceived(received));
        }
        return true;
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
