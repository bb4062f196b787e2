package com.sun.javafx.scene.text;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

/**
 * The fonts that an application embeds: every META-INF/fonts.mf on the class path is a
 * properties file of font name = resource path, the path as JUtil.getResourceAsStream reads it.
 */
public class FontManager {
    private static FontManager instance;

    private final Properties fonts = new Properties();

    private FontManager() {
        try {
            Enumeration<URL> manifests = FontManager.class.getClassLoader().getResources("META-INF/fonts.mf");
            while (manifests.hasMoreElements()) {
                try (InputStream in = manifests.nextElement().openStream()) {
                    fonts.load(in);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    public String[] getAllNames() {
        return fonts.stringPropertyNames().toArray(new String[0]);
    }

    /**
     * @return the resource path of the embedded font of that name, or null
     */
    public String findPathByName(String name) {
        return fonts.getProperty(name);
    }
}
