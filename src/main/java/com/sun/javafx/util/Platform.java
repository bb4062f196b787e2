/*
 * Answers two platform questions: whether the OS name reads as Mac OS X, and whether a URL may be
 * reached across domains. The cross-domain check first confirms once that CrossDomainXML loads,
 * then passes it the calling classes.
 */
package com.sun.javafx.util;

import com.sun.deploy.net.CrossDomainXML;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedExceptionAction;

public class Platform {
    /**
     * Returns true when running on Mac OS X, false on all other platforms.
     */
    public static final boolean isMac() {
        return "Mac OS X".equals(osName);
    }

    /**
     * Any failure, whether in reflection or in the check itself, is printed and treated as a
     * refusal, so true comes back only when CrossDomainXML.check accepts these caller classes for
     * the URL's host and port.
     */
    public static boolean checkConnectAcrossDomain(URL url) {
        if (!hasCrossDomainXML()) {
            return false;
        }
        try {
            // getClassContext is protected, so it is made accessible to read the caller classes
            Class c = SecurityManager.class;
            Method mth = (Method) AccessController.doPrivileged(new PrivilegedExceptionAction() {
                public Object run() throws NoSuchMethodException {
                    Method m = c.getDeclaredMethod("getClassContext");
                    m.setAccessible(true);
                    return m;
                }
            });
            // Invoked on the installed security manager; with none installed, the reflective call
            // throws and the method returns false.
            Class[] classContext = (Class[]) mth.invoke(System.getSecurityManager());
            if (classContext == null || !CrossDomainXML.check(classContext, url, url.getHost(), url.getPort(), -1)) {
                return false;
            }
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    /**
     * Malformed URL text yields false instead of an exception.
     */
    public static boolean checkConnectAcrossDomain(String url) {
        try {
            return checkConnectAcrossDomain(new URL(url));
        } catch (MalformedURLException ex) {
            return false;
        }
    }

    private static String osName = System.getProperty("os.name");

    private static boolean hasCDXML = false;

    private static boolean isCDXMLSet = false;

    /**
     * Probes for the class only on the first call and caches the answer in hasCDXML; isCDXMLSet
     * records that the probe has run.
     */
    private static final boolean hasCrossDomainXML() {
        if (!isCDXMLSet) {
            try {
                Class.forName("com.sun.deploy.net.CrossDomainXML");
                hasCDXML = true;
            } catch (Throwable ignored) {
                hasCDXML = false;
            }
            isCDXMLSet = true;
        }
        return hasCDXML;
    }
}
