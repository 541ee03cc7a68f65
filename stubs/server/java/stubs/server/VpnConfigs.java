/*
 * Stand-in for the app's backend (test class path only): writes the VPN client config that /vpns/connect hands over.
 *
 * The app imports it through AngConfigManagerWrapperImpl.importConfig: text holding both "inbounds" and "outbounds"
 * is taken as an Xray JSON config (CustomFmt.parse, then XrayConfigCompat.setSocksPort retargets the "socks" inbound
 * to port 10808). So each config here is a complete Xray config: a local socks inbound, the proxy outbound for the
 * chosen server and protocol (vless, vmess or trojan over TLS), direct and block outbounds, and routing. The
 * credentials (UUID or password) are made for the one connection session.
 */
package stubs.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class VpnConfigs {

    private VpnConfigs() {}

    /**
     * @param xrayProtocol "vless", "vmess" or "trojan"
     * @param secret the session's UUID (vless, vmess) or password (trojan)
     */
    static String xrayConfig(String remarks, String xrayProtocol, String host, int port, String secret) {
        JsonObject root = new JsonObject();
        root.addProperty("remarks", remarks);
        JsonObject log = new JsonObject();
        log.addProperty("loglevel", "warning");
        root.add("log", log);

        JsonObject socks = new JsonObject();
        socks.addProperty("tag", "socks");
        socks.addProperty("listen", "127.0.0.1");
        socks.addProperty("port", 10808);
        socks.addProperty("protocol", "socks");
        JsonObject socksSettings = new JsonObject();
        socksSettings.addProperty("auth", "noauth");
        socksSettings.addProperty("udp", true);
        socks.add("settings", socksSettings);
        JsonObject sniffing = new JsonObject();
        sniffing.addProperty("enabled", true);
        JsonArray dest = new JsonArray();
        dest.add("http");
        dest.add("tls");
        sniffing.add("destOverride", dest);
        socks.add("sniffing", sniffing);
        JsonArray inbounds = new JsonArray();
        inbounds.add(socks);
        root.add("inbounds", inbounds);

        JsonObject proxy = new JsonObject();
        proxy.addProperty("tag", "proxy");
        proxy.addProperty("protocol", xrayProtocol);
        JsonObject settings = new JsonObject();
        JsonObject stream = new JsonObject();
        JsonObject tls = new JsonObject();
        tls.addProperty("serverName", host);
        tls.addProperty("fingerprint", "chrome");
        tls.addProperty("allowInsecure", false);
        switch (xrayProtocol) {
            case "vless", "vmess" -> {
                JsonObject user = new JsonObject();
                user.addProperty("id", secret);
                if (xrayProtocol.equals("vless")) {
                    user.addProperty("encryption", "none");
                    user.addProperty("flow", "");
                } else {
                    user.addProperty("alterId", 0);
                    user.addProperty("security", "auto");
                }
                JsonArray users = new JsonArray();
                users.add(user);
                JsonObject vnext = new JsonObject();
                vnext.addProperty("address", host);
                vnext.addProperty("port", port);
                vnext.add("users", users);
                JsonArray vnexts = new JsonArray();
                vnexts.add(vnext);
                settings.add("vnext", vnexts);
                if (xrayProtocol.equals("vmess")) {
                    stream.addProperty("network", "ws");
                    JsonObject ws = new JsonObject();
                    ws.addProperty("path", "/ws");
                    JsonObject headers = new JsonObject();
                    headers.addProperty("Host", host);
                    ws.add("headers", headers);
                    stream.add("wsSettings", ws);
                } else {
                    stream.addProperty("network", "tcp");
                }
            }
            case "trojan" -> {
                JsonObject server = new JsonObject();
                server.addProperty("address", host);
                server.addProperty("port", port);
                server.addProperty("password", secret);
                JsonArray servers = new JsonArray();
                servers.add(server);
                settings.add("servers", servers);
                stream.addProperty("network", "tcp");
            }
            default -> throw new IllegalArgumentException("no Xray outbound for " + xrayProtocol);
        }
        stream.addProperty("security", "tls");
        stream.add("tlsSettings", tls);
        proxy.add("settings", settings);
        proxy.add("streamSettings", stream);

        JsonObject direct = new JsonObject();
        direct.addProperty("tag", "direct");
        direct.addProperty("protocol", "freedom");
        JsonObject block = new JsonObject();
        block.addProperty("tag", "block");
        block.addProperty("protocol", "blackhole");
        JsonArray outbounds = new JsonArray();
        outbounds.add(proxy);
        outbounds.add(direct);
        outbounds.add(block);
        root.add("outbounds", outbounds);

        JsonObject routing = new JsonObject();
        routing.addProperty("domainStrategy", "IPIfNonMatch");
        JsonArray rules = new JsonArray();
        JsonObject privateRule = new JsonObject();
        privateRule.addProperty("type", "field");
        JsonArray privateIps = new JsonArray();
        privateIps.add("geoip:private");
        privateRule.add("ip", privateIps);
        privateRule.addProperty("outboundTag", "direct");
        rules.add(privateRule);
        routing.add("rules", rules);
        root.add("routing", routing);

        return new GsonBuilder().disableHtmlEscaping().create().toJson(root);
    }
}
