/*
 * Stand-in for the browser plug-in's cross-domain policy check, which is not available here. It
 * reads the crossdomain.xml policy at the root of the server, as the plug-in does.
 */
package com.sun.deploy.net;

import java.io.InputStream;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CrossDomainXML {

    /**
     * @return true only where the crossdomain.xml of url's server allows access from domain "*"
     */
    public static boolean check(Class[] context, URL url, String host, int port, int last) {
        return AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
            public Boolean run() {
                try (InputStream in = new URL(url.getProtocol(), host, port, "/crossdomain.xml").openStream()) {
                    NodeList allowed = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                        .getElementsByTagName("allow-access-from");
                    for (int i = 0; i < allowed.getLength(); i++) {
                        if ("*".equals(((Element) allowed.item(i)).getAttribute("domain"))) {
                            return true;
                        }
                    }
                    return false;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }
}
