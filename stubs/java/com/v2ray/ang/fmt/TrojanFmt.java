package com.v2ray.ang.fmt;

import com.prilelor.uvnative.services.vpn.dto.EConfigType;
import com.prilelor.uvnative.services.vpn.dto.ProfileItem;
import com.prilelor.uvnative.services.vpn.fmt.VlessFmt;

import java.net.URI;
import java.net.URLDecoder;
import java.util.Map;

/**
 * Stand-in for v2rayNG's trojan share-link parser (com.v2ray.ang.fmt.TrojanFmt, not served by any registry):
 * trojan://password@host:port?security=..&sni=..&type=..#remarks, read into a ProfileItem. Only parse is called.
 */
public final class TrojanFmt {

    private TrojanFmt() {}

    public static ProfileItem parse(String str) throws Exception {
        URI uri = new URI(str.trim());
        String host = uri.getHost();
        if (host == null || uri.getPort() <= 0 || uri.getRawUserInfo() == null) return null;
        String password = URLDecoder.decode(uri.getRawUserInfo(), "UTF-8");
        Map<String, String> q = VlessFmt.INSTANCE.queryOf(uri.getRawQuery());
        String remarks = uri.getRawFragment() == null ? "" : URLDecoder.decode(uri.getRawFragment(), "UTF-8");
        if (remarks.isEmpty()) remarks = host + ":" + uri.getPort();

        ProfileItem item = new ProfileItem();
        item.setConfigType(EConfigType.TROJAN);
        item.setRemarks(remarks);
        item.setServer(host.replace("[", "").replace("]", ""));
        item.setServerPort(String.valueOf(uri.getPort()));
        item.setPassword(password);
        item.setFlow(q.get("flow"));
        item.setNetwork(q.containsKey("type") ? q.get("type") : "tcp");
        item.setHeaderType(q.get("headerType"));
        item.setHost(q.get("host"));
        item.setPath(q.get("path"));
        item.setServiceName(q.get("serviceName"));
        item.setSecurity(q.containsKey("security") ? q.get("security") : "tls");
        item.setSni(q.get("sni"));
        item.setAlpn(q.get("alpn"));
        item.setFingerPrint(q.get("fp"));
        String insecure = q.get("allowInsecure");
        item.setInsecure(insecure == null ? null : ("1".equals(insecure) || "true".equals(insecure)));
        return item;
    }
}
