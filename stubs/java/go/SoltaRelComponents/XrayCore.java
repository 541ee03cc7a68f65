package go.SoltaRelComponents;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import go.Seq;
import io.soltarel.SoltaRelComponents.XrayCallbackHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the Go side of the SoltaRelComponents library (an Xray core built with gomobile), which can't run on
 * a JVM. The bindings in io.soltarel.SoltaRelComponents call it in place of their native methods.
 *
 * What it does for real: it reads the JSON config the app builds, opens the config's socks inbound on 127.0.0.1 and
 * serves SOCKS5 CONNECT on it, counting the bytes each way as the traffic of the first outbound's tag (what
 * queryStats reads, reset on each read as Xray's stats are), and measures delays by fetching a URL through that
 * inbound. What it can't do: speak the outbound protocols (vless, vmess, trojan, wireguard); connections leave this
 * host directly, as through a "freedom" outbound.
 */
public final class XrayCore {
    private static String buildNumber = "";
    private static String assetPath = "";
    private static String envKey = "";
    private static boolean initialized;

    private XrayCore() {}

    /** The package's setup, run once when the bindings load. */
    public static synchronized void init() {
        initialized = true;
    }

    public static synchronized String getBuildNumber() { return buildNumber; }

    public static synchronized void setBuildNumber(String value) { buildNumber = value == null ? "" : value; }

    /** Where the core finds its geo files, and the key of this installation. */
    public static synchronized void initXrayEnv(String path, String key) {
        if (!initialized) throw new IllegalStateException("SoltaRelComponents not initialized");
        String p = path == null ? "" : path;
        Context ctx = Seq.getContext();
        if (p.isEmpty() && ctx != null) p = new File(ctx.getFilesDir(), "assets").getAbsolutePath();
        assetPath = p;
        envKey = key == null ? "" : key;
    }

    public static String libVersion() { return "SoltaRelComponents (JVM stand-in)"; }

    public static String xrayVersion() { return "stand-in: socks inbound, direct outbound"; }

    /** Makes a controller for the handler and returns its reference number. */
    public static int newController(XrayCallbackHandler handler) {
        return Seq.register(new Controller(handler));
    }

    public static Controller controller(int refnum) {
        return (Controller) Seq.get(refnum);
    }

    /**
     * Runs the config on a free local port for the length of one fetch of the URL and returns the delay in ms,
     * -1 when the config can't run or the fetch fails.
     */
    public static long measureOutboundDelay(String config, String url) {
        Controller c = new Controller(null);
        try {
            c.start(config, true);
            return c.measureDelay(url);
        } catch (Exception e) {
            return -1;
        } finally {
            c.stop();
        }
    }

    /** One core instance: its socks inbound, its counters, its handler. */
    public static final class Controller {
        private final XrayCallbackHandler handler;
        private final AtomicLong uplink = new AtomicLong();
        private final AtomicLong downlink = new AtomicLong();
        private final Set<Socket> open = Collections.synchronizedSet(new HashSet<>());
        private volatile ServerSocket server;
        private volatile boolean running;
        private volatile String statsTag = "proxy";

        Controller(XrayCallbackHandler handler) {
            this.handler = handler;
        }

        public boolean isRunning() { return running; }

        /** Starts the loop on the config; the tun descriptor is not used (tun2socks reads the tun). */
        public void startLoop(String config, long tunFd) {
            try {
                start(config, false);
            } catch (IOException e) {
                throw new RuntimeException("start core: " + e.getMessage(), e);
            }
            if (handler != null) {
                handler.startup();
                handler.onEmitStatus(0, "Xray started");
            }
        }

        public void stopLoop() {
            if (!running) return;
            stop();
            if (handler != null) handler.onEmitStatus(0, "Xray stopped");
        }

        /** Bytes through the outbound [tag] in [direction] ("uplink"/"downlink") since the last query. */
        public long queryStats(String tag, String direction) {
            if (tag == null || !tag.equals(statsTag)) return 0;
            if ("uplink".equals(direction)) return uplink.getAndSet(0);
            if ("downlink".equals(direction)) return downlink.getAndSet(0);
            return 0;
        }

        /** Fetches the URL through the running inbound; ms taken, or -1. */
        public long measureDelay(String url) {
            ServerSocket s = server;
            if (!running || s == null) return -1;
            HttpURLConnection conn = null;
            try {
                Proxy proxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(InetAddress.getLoopbackAddress(), s.getLocalPort()));
                long start = System.nanoTime();
                conn = (HttpURLConnection) new URL(url).openConnection(proxy);
                conn.setConnectTimeout(10_000);
                conn.setReadTimeout(10_000);
                conn.setInstanceFollowRedirects(false);
                int code = conn.getResponseCode();
                long ms = (System.nanoTime() - start) / 1_000_000;
                if (code < 200 || code >= 400) return -1;
                return Math.max(ms, 1);
            } catch (Exception e) {
                return -1;
            } finally {
                if (conn != null) conn.disconnect();
            }
        }

        synchronized void start(String config, boolean anyPort) throws IOException {
            if (running) throw new IllegalStateException("core already running");
            JsonObject root;
            try {
                root = JsonParser.parseString(config).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new IOException("config is not a JSON object", e);
            }
            JsonArray outbounds = root.has("outbounds") && root.get("outbounds").isJsonArray() ? root.getAsJsonArray("outbounds") : null;
            if (outbounds == null || outbounds.size() == 0) throw new IOException("config has no outbounds");
            JsonElement first = outbounds.get(0);
            if (first.isJsonObject() && first.getAsJsonObject().has("tag")) statsTag = first.getAsJsonObject().get("tag").getAsString();

            int port = -1;
            JsonArray inbounds = root.has("inbounds") && root.get("inbounds").isJsonArray() ? root.getAsJsonArray("inbounds") : new JsonArray();
            for (JsonElement in : inbounds) {
                if (!in.isJsonObject()) continue;
                JsonObject o = in.getAsJsonObject();
                String protocol = o.has("protocol") ? o.get("protocol").getAsString() : "";
                if (("socks".equals(protocol) || "mixed".equals(protocol)) && o.has("port")) {
                    port = o.get("port").getAsInt();
                    break;
                }
            }
            if (port < 0) throw new IOException("config has no socks inbound");

            ServerSocket ss = new ServerSocket();
            ss.setReuseAddress(true);
            ss.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), anyPort ? 0 : port));
            server = ss;
            uplink.set(0);
            downlink.set(0);
            running = true;
            Thread t = new Thread(() -> acceptLoop(ss), "xray-inbound-" + ss.getLocalPort());
            t.setDaemon(true);
            t.start();
        }

        synchronized void stop() {
            running = false;
            ServerSocket ss = server;
            server = null;
            if (ss != null) closeQuietly(ss);
            synchronized (open) {
                for (Socket s : open) closeQuietly(s);
                open.clear();
            }
        }

        private void acceptLoop(ServerSocket ss) {
            while (running && server == ss) {
                Socket client;
                try {
                    client = ss.accept();
                } catch (IOException e) {
                    // Closed by stop(), or the listener failed: then the core is down.
                    if (running && server == ss) {
                        stop();
                        if (handler != null) handler.shutdown();
                    }
                    return;
                }
                open.add(client);
                Thread t = new Thread(() -> serve(client), "xray-conn");
                t.setDaemon(true);
                t.start();
            }
        }

        /** One SOCKS5 client: no-auth greeting, CONNECT, then relay. */
        private void serve(Socket client) {
            Socket remote = null;
            try {
                client.setSoTimeout(30_000);
                InputStream in = client.getInputStream();
                OutputStream out = client.getOutputStream();
                if (in.read() != 5) throw new IOException("not SOCKS5");
                int methods = in.read();
                boolean noAuth = false;
                for (int i = 0; i < methods; i++) if (in.read() == 0) noAuth = true;
                if (!noAuth) {
                    out.write(new byte[]{5, (byte) 0xFF});
                    throw new IOException("no acceptable auth method");
                }
                out.write(new byte[]{5, 0});
                byte[] head = readN(in, 4);
                if (head[0] != 5) throw new IOException("bad request");
                String host;
                switch (head[3]) {
                    case 1: host = InetAddress.getByAddress(readN(in, 4)).getHostAddress(); break;
                    case 3: host = new String(readN(in, in.read()), "US-ASCII"); break;
                    case 4: host = InetAddress.getByAddress(readN(in, 16)).getHostAddress(); break;
                    default: throw new IOException("bad address type");
                }
                byte[] p = readN(in, 2);
                int port = ((p[0] & 0xFF) << 8) | (p[1] & 0xFF);
                if (head[1] != 1) {
                    out.write(new byte[]{5, 7, 0, 1, 0, 0, 0, 0, 0, 0});
                    throw new IOException("only CONNECT is served");
                }
                remote = new Socket();
                try {
                    remote.connect(new InetSocketAddress(host, port), 10_000);
                } catch (IOException e) {
                    out.write(new byte[]{5, 5, 0, 1, 0, 0, 0, 0, 0, 0});
                    throw e;
                }
                open.add(remote);
                out.write(new byte[]{5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
                out.flush();
                client.setSoTimeout(0);
                Socket r = remote;
                Thread up = new Thread(() -> pump(client, r, uplink), "xray-up");
                up.setDaemon(true);
                up.start();
                pump(r, client, downlink);
                up.join();
            } catch (Exception e) {
                // The connection ends; the core keeps serving.
            } finally {
                closeQuietly(client);
                open.remove(client);
                if (remote != null) {
                    closeQuietly(remote);
                    open.remove(remote);
                }
            }
        }

        private static void pump(Socket from, Socket to, AtomicLong counter) {
            byte[] buf = new byte[16 * 1024];
            try {
                InputStream in = from.getInputStream();
                OutputStream out = to.getOutputStream();
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    counter.addAndGet(n);
                }
                to.shutdownOutput();
            } catch (IOException e) {
                closeQuietly(from);
                closeQuietly(to);
            }
        }

        private static byte[] readN(InputStream in, int n) throws IOException {
            if (n < 0) throw new IOException("truncated request");
            byte[] b = new byte[n];
            int off = 0;
            while (off < n) {
                int r = in.read(b, off, n - off);
                if (r < 0) throw new IOException("truncated request");
                off += r;
            }
            return b;
        }

        private static void closeQuietly(java.io.Closeable c) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
