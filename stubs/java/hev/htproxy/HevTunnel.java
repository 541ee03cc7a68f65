package hev.htproxy;

import android.content.Context;

import com.prilelor.uvnative.services.vpn.util.MmkvManager;
import com.prilelor.uvnative.services.vpn.util.SettingsManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Stand-in for the hev-socks5-tunnel binding (tun2socks: moves the packets of the VPN's tun descriptor to the core's
 * socks inbound), a native library that can't load on a JVM. It does what the app side does for real -- writes the
 * tunnel's config file (tun MTU and addresses, the socks5 port) and starts/stops the service on a descriptor -- but
 * as there is no tun device here, no packets are moved: the service only records that it runs on that descriptor.
 */
public final class HevTunnel {
    public static final TProxyService tProxyService = new TProxyService();

    private HevTunnel() {}

    /** Writes the config for the tun descriptor and starts the tunnel on it. */
    public static void startTunnel(Context context, int fd) throws IOException {
        int mtu;
        try {
            mtu = Integer.parseInt(MmkvManager.INSTANCE.getSettingsStorage().decodeString("pref_vpn_mtu", "1500").trim());
        } catch (NumberFormatException e) {
            mtu = 1500;
        }
        String config = "tunnel:\n"
                + "  mtu: " + mtu + "\n"
                + "socks5:\n"
                + "  port: " + SettingsManager.INSTANCE.getSocksPort() + "\n"
                + "  address: 127.0.0.1\n"
                + "  udp: 'udp'\n"
                + "misc:\n"
                + "  read-write-timeout: 300000\n"
                + "  log-level: warn\n";
        File file = new File(context.getFilesDir(), "tproxy.conf");
        try (FileWriter w = new FileWriter(file, false)) {
            w.write(config);
        }
        tProxyService.TProxyStartService(file.getAbsolutePath(), fd);
    }

    /** The tunnel service: one at a time, on one descriptor. */
    public static final class TProxyService {
        private String configPath;
        private int fd = -1;

        public synchronized void TProxyStartService(String configPath, int fd) {
            if (fd < 0) throw new IllegalArgumentException("invalid tun descriptor " + fd);
            if (!new File(configPath).isFile()) throw new IllegalArgumentException("no tunnel config at " + configPath);
            this.configPath = configPath;
            this.fd = fd;
        }

        public synchronized void TProxyStopService() {
            configPath = null;
            fd = -1;
        }
    }
}
