package go;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the gomobile runtime class go.Seq, whose native half (libgojni) can't load on a JVM. It keeps the
 * table gomobile keeps between the two sides: the engine's objects by reference number (what Go holds), and for
 * each number the Java proxies that track it with their reference count. The engine itself is plain Java
 * (go.SoltaRelComponents.XrayCore); the bindings in io.soltarel.SoltaRelComponents reach it through this table.
 */
public class Seq {
    /** A Java object standing for an engine object by its reference number. */
    public interface Proxy {
        int incRefnum();
    }

    private static final Map<Integer, Object> objects = new HashMap<>();
    private static final Map<Integer, Integer> refCounts = new HashMap<>();
    private static int nextRefnum = 1;
    private static Context context;

    private Seq() {}

    /** Loads the runtime; here there is nothing native to load. */
    public static void touch() {}

    /** The application context the engine may use (asset lookups). */
    public static void setContext(Object ctx) {
        synchronized (objects) {
            context = ctx instanceof Context ? ((Context) ctx).getApplicationContext() : null;
            if (context == null && ctx instanceof Context) context = (Context) ctx;
        }
    }

    public static Context getContext() {
        synchronized (objects) {
            return context;
        }
    }

    /** Enters an engine object into the table and returns its new reference number. */
    public static int register(Object engineObject) {
        synchronized (objects) {
            int refnum = nextRefnum++;
            objects.put(refnum, engineObject);
            refCounts.put(refnum, 0);
            return refnum;
        }
    }

    /** The engine object behind a reference number; fails for a number never registered. */
    public static Object get(int refnum) {
        synchronized (objects) {
            Object o = objects.get(refnum);
            if (o == null) throw new IllegalStateException("unknown reference number " + refnum);
            return o;
        }
    }

    /** A proxy was built for the number: it holds one reference. */
    public static void trackGoRef(int refnum, Proxy proxy) {
        synchronized (objects) {
            if (!objects.containsKey(refnum)) throw new IllegalStateException("unknown reference number " + refnum);
            refCounts.merge(refnum, 1, Integer::sum);
        }
    }

    /** The proxy hands its number out once more (to the engine side): one more reference. */
    public static void incGoRef(int refnum, Proxy proxy) {
        synchronized (objects) {
            if (!objects.containsKey(refnum)) throw new IllegalStateException("unknown reference number " + refnum);
            refCounts.merge(refnum, 1, Integer::sum);
        }
    }
}
