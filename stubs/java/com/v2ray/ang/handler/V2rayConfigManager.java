/*
 * The config builder's results all come back as ConfigResult values, with status false when a
 * custom profile's stored text is blank or not a JSON object, when a link profile has no server,
 * an unparsable port or an unhandled kind, or when finalizing cannot parse the content. A built
 * link config also carries a warning log level, DNS servers read from a comma-separated setting,
 * and the profile's remarks. Both builders report the settings' socks port, and either output goes
 * through finalizeConfig afterwards.
 */
package com.v2ray.ang.handler;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilelor.uvnative.services.vpn.dto.ConfigResult;
import com.prilelor.uvnative.services.vpn.dto.EConfigType;
import com.prilelor.uvnative.services.vpn.dto.ProfileItem;
import com.prilelor.uvnative.services.vpn.dto.RulesetItem;
import com.prilelor.uvnative.services.vpn.util.MmkvManager;
import com.prilelor.uvnative.services.vpn.util.SettingsManager;

import java.util.List;

/**
 * Stand-in for v2rayNG's config builder (com.v2ray.ang.handler.V2rayConfigManager, not served by any registry): it
 * turns a stored profile into the JSON config the core runs. Written here from the callers: a custom profile's raw
 * JSON with its socks inbound set to the app's port, or for a link profile a config of one socks inbound, the
 * profile's outbound (tag "proxy"), "direct" and "block", and the user's enabled routing rules; finalizing adds the
 * stats and policy sections that make the core count the proxy's traffic.
 */
public final class V2rayConfigManager {
    private V2rayConfigManager() {}

    /** The stored raw config of a custom profile, its first socks inbound moved to the app's socks port. */
    public static ConfigResult getCustomConfig(String guid) {
        String raw = MmkvManager.serverRawStorage.getValue().decodeString(guid);
        if (raw == null || raw.trim().isEmpty()) return new ConfigResult(false, guid, "", null);
        JsonObject root;
        try {
            root = JsonParser.parseString(raw).getAsJsonObject();
        } catch (RuntimeException e) {
            return new ConfigResult(false, guid, "", null);
        }
        int port = SettingsManager.INSTANCE.getSocksPort();
        JsonArray inbounds = root.has("inbounds") && root.get("inbounds").isJsonArray() ? root.getAsJsonArray("inbounds") : new JsonArray();
        JsonObject socks = null;
        for (JsonElement in : inbounds) {
            if (in.isJsonObject() && "socks".equals(str(in.getAsJsonObject(), "protocol"))) {
                socks = in.getAsJsonObject();
                break;
            }
        }
        if (socks == null) {
            socks = socksInbound(port);
            inbounds.add(socks);
            root.add("inbounds", inbounds);
        }
        socks.addProperty("port", port);
        return new ConfigResult(true, guid, root.toString(), port);
    }

    /** Builds the config of a link (or WireGuard) profile. */
    public static ConfigResult buildConfig(Context context, String guid, ProfileItem profile) {
        JsonObject outbound = outbound(profile);
        if (outbound == null) return new ConfigResult(false, guid, "", null);
        int port = SettingsManager.INSTANCE.getSocksPort();

        JsonObject root = new JsonObject();
        JsonObject log = new JsonObject();
        log.addProperty("loglevel", "warning");
        root.add("log", log);

        JsonArray inbounds = new JsonArray();
        inbounds.add(socksInbound(port));
        root.add("inbounds", inbounds);

        JsonArray outbounds = new JsonArray();
        outbounds.add(outbound);
        JsonObject direct = new JsonObject();
        direct.addProperty("tag", "direct");
        direct.addProperty("protocol", "freedom");
        outbounds.add(direct);
        JsonObject block = new JsonObject();
        block.addProperty("tag", "block");
        block.addProperty("protocol", "blackhole");
        outbounds.add(block);
        root.add("outbounds", outbounds);

        JsonObject routing = new JsonObject();
        routing.addProperty("domainStrategy", "AsIs");
        JsonArray rules = new JsonArray();
        List<RulesetItem> rulesets = MmkvManager.INSTANCE.decodeRoutingRulesets();
        if (rulesets != null) {
            for (RulesetItem r : rulesets) {
                if (!r.getEnabled()) continue;
                JsonObject rule = new JsonObject();
                rule.addProperty("type", "field");
                rule.addProperty("outboundTag", r.getOutboundTag());
                if (r.getDomain() != null && !r.getDomain().isEmpty()) rule.add("domain", strings(r.getDomain()));
                if (r.getIp() != null && !r.getIp().isEmpty()) rule.add("ip", strings(r.getIp()));
                if (r.getPort() != null && !r.getPort().isEmpty()) rule.addProperty("port", r.getPort());
                if (r.getNetwork() != null && !r.getNetwork().isEmpty()) rule.addProperty("network", r.getNetwork());
                if (r.getProtocol() != null && !r.getProtocol().isEmpty()) rule.add("protocol", strings(r.getProtocol()));
                // A rule that matches nothing would match everything in the core: left out.
                if (rule.size() > 2) rules.add(rule);
            }
        }
        routing.add("rules", rules);
        root.add("routing", routing);

        JsonObject dns = new JsonObject();
        JsonArray servers = new JsonArray();
        String dnsPref = MmkvManager.INSTANCE.getSettingsStorage().decodeString("pref_vpn_dns", "1.1.1.1");
        for (String s : dnsPref.split(",")) if (!s.trim().isEmpty()) servers.add(s.trim());
        dns.add("servers", servers);
        root.add("dns", dns);

        root.addProperty("remarks", profile.getRemarks());
        return new ConfigResult(true, guid, root.toString(), port);
    }

    /** The service's name for buildConfig. */
    public static ConfigResult getConfig(Context context, String guid, ProfileItem profile) {
        return buildConfig(context, guid, profile);
    }

    /** Adds the stats and policy sections so the core counts the outbounds' traffic. */
    public static void finalizeConfig(ConfigResult result) {
        if (!result.getStatus()) return;
        JsonObject root;
        try {
            root = JsonParser.parseString(result.getContent()).getAsJsonObject();
        } catch (RuntimeException e) {
            result.setStatus(false);
            return;
        }
        if (!root.has("stats")) root.add("stats", new JsonObject());
        JsonObject policy = root.has("policy") && root.get("policy").isJsonObject() ? root.getAsJsonObject("policy") : new JsonObject();
        JsonObject system = policy.has("system") && policy.get("system").isJsonObject() ? policy.getAsJsonObject("system") : new JsonObject();
        system.addProperty("statsOutboundUplink", true);
        system.addProperty("statsOutboundDownlink", true);
        policy.add("system", system);
        root.add("policy", policy);
        result.setContent(root.toString());
    }

    /** The service's name for finalizeConfig. */
    public static void prepareConfig(ConfigResult result) {
        finalizeConfig(result);
    }

    private static JsonObject socksInbound(int port) {
        JsonObject in = new JsonObject();
        in.addProperty("tag", "socks");
        in.addProperty("listen", "127.0.0.1");
        in.addProperty("port", port);
        in.addProperty("protocol", "socks");
        JsonObject settings = new JsonObject();
        settings.addProperty("auth", "noauth");
        settings.addProperty("udp", true);
        in.add("settings", settings);
        JsonObject sniffing = new JsonObject();
        sniffing.addProperty("enabled", true);
        JsonArray dest = new JsonArray();
        dest.add("http");
        dest.add("tls");
        sniffing.add("destOverride", dest);
        in.add("sniffing", sniffing);
        return in;
    }

    /** The profile's outbound, tag "proxy"; null when the profile lacks its server or port. */
    private static JsonObject outbound(ProfileItem p) {
        if (p.getServer() == null || p.getServerPort() == null) return null;
        int port;
        try {
            port = Integer.parseInt(p.getServerPort().trim());
        } catch (NumberFormatException e) {
            return null;
        }
        JsonObject out = new JsonObject();
        out.addProperty("tag", "proxy");
        JsonObject settings = new JsonObject();
        EConfigType type = p.getConfigType();
        if (type == EConfigType.VMESS || type == EConfigType.VLESS) {
            out.addProperty("protocol", type == EConfigType.VMESS ? "vmess" : "vless");
            JsonObject user = new JsonObject();
            user.addProperty("id", p.getPassword());
            if (type == EConfigType.VMESS) {
                user.addProperty("alterId", p.getAlterId() == null ? 0 : p.getAlterId());
                user.addProperty("security", p.getMethod() == null ? "auto" : p.getMethod());
            } else {
                user.addProperty("encryption", p.getMethod() == null ? "none" : p.getMethod());
                if (p.getFlow() != null && !p.getFlow().isEmpty()) user.addProperty("flow", p.getFlow());
            }
            JsonArray users = new JsonArray();
            users.add(user);
            JsonObject server = new JsonObject();
            server.addProperty("address", p.getServer());
            server.addProperty("port", port);
            server.add("users", users);
            JsonArray vnext = new JsonArray();
            vnext.add(server);
            settings.add("vnext", vnext);
        } else if (type == EConfigType.TROJAN) {
            out.addProperty("protocol", "trojan");
            JsonObject server = new JsonObject();
            server.addProperty("address", p.getServer());
            server.addProperty("port", port);
            server.addProperty("password", p.getPassword());
            if (p.getFlow() != null && !p.getFlow().isEmpty()) server.addProperty("flow", p.getFlow());
            JsonArray list = new JsonArray();
            list.add(server);
            settings.add("servers", list);
        } else if (type == EConfigType.WIREGUARD) {
            out.addProperty("protocol", "wireguard");
            settings.addProperty("secretKey", p.getSecretKey());
            if (p.getLocalAddress() != null) settings.add("address", strings(java.util.Arrays.asList(p.getLocalAddress().split("\\s*,\\s*"))));
            if (p.getMtu() != null) settings.addProperty("mtu", p.getMtu());
            JsonObject peer = new JsonObject();
            peer.addProperty("publicKey", p.getPublicKey());
            if (p.getPreSharedKey() != null) peer.addProperty("preSharedKey", p.getPreSharedKey());
            String host = p.getServer().contains(":") ? "[" + p.getServer() + "]" : p.getServer();
            peer.addProperty("endpoint", host + ":" + port);
            JsonArray peers = new JsonArray();
            peers.add(peer);
            settings.add("peers", peers);
            out.add("settings", settings);
            return out;
        } else {
            return null;
        }
        out.add("settings", settings);
        out.add("streamSettings", streamSettings(p));
        return out;
    }

    private static JsonObject streamSettings(ProfileItem p) {
        JsonObject stream = new JsonObject();
        String network = p.getNetwork() == null || p.getNetwork().isEmpty() ? "tcp" : p.getNetwork();
        stream.addProperty("network", network);
        String host = p.getHost();
        String path = p.getPath();
        switch (network) {
            case "ws": {
                JsonObject ws = new JsonObject();
                if (path != null) ws.addProperty("path", path);
                if (host != null && !host.isEmpty()) ws.addProperty("host", host);
                stream.add("wsSettings", ws);
                break;
            }
            case "grpc": {
                JsonObject grpc = new JsonObject();
                grpc.addProperty("serviceName", p.getServiceName() != null ? p.getServiceName() : (path != null ? path : ""));
                stream.add("grpcSettings", grpc);
                break;
            }
            case "httpupgrade": {
                JsonObject hu = new JsonObject();
                if (path != null) hu.addProperty("path", path);
                if (host != null && !host.isEmpty()) hu.addProperty("host", host);
                stream.add("httpupgradeSettings", hu);
                break;
            }
            case "xhttp": {
                JsonObject xh = new JsonObject();
                if (path != null) xh.addProperty("path", path);
                if (host != null && !host.isEmpty()) xh.addProperty("host", host);
                stream.add("xhttpSettings", xh);
                break;
            }
            default:
                if ("http".equals(p.getHeaderType())) {
                    JsonObject header = new JsonObject();
                    header.addProperty("type", "http");
                    JsonObject request = new JsonObject();
                    if (host != null && !host.isEmpty()) {
                        JsonObject headers = new JsonObject();
                        headers.add("Host", strings(java.util.Arrays.asList(host.split(","))));
                        request.add("headers", headers);
                    }
                    if (path != null && !path.isEmpty()) request.add("path", strings(java.util.Arrays.asList(path.split(","))));
                    header.add("request", request);
                    JsonObject tcp = new JsonObject();
                    tcp.add("header", header);
                    stream.add("tcpSettings", tcp);
                }
        }
        String security = p.getSecurity();
        if ("tls".equals(security) || "reality".equals(security)) {
            stream.addProperty("security", security);
            JsonObject tls = new JsonObject();
            String sni = p.getSni() != null && !p.getSni().isEmpty() ? p.getSni() : (host != null && !host.isEmpty() ? host : p.getServer());
            tls.addProperty("serverName", sni);
            if (p.getFingerPrint() != null && !p.getFingerPrint().isEmpty()) tls.addProperty("fingerprint", p.getFingerPrint());
            if ("tls".equals(security)) {
                tls.addProperty("allowInsecure", Boolean.TRUE.equals(p.getInsecure()));
                if (p.getAlpn() != null && !p.getAlpn().isEmpty()) tls.add("alpn", strings(java.util.Arrays.asList(p.getAlpn().split(","))));
                stream.add("tlsSettings", tls);
            } else {
                if (p.getPublicKey() != null) tls.addProperty("publicKey", p.getPublicKey());
                if (p.getShortId() != null) tls.addProperty("shortId", p.getShortId());
                if (p.getSpiderX() != null) tls.addProperty("spiderX", p.getSpiderX());
                stream.add("realitySettings", tls);
            }
        }
        return stream;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) if (v != null && !v.trim().isEmpty()) a.add(v.trim());
        return a;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }
}
