/*
 * Stand-in for Tencent MMKV, whose library is native Android code that cannot load on this JVM.
 * Written from the project's callers: a string key-value store kept in memory and written through
 * to a properties file "<id>.kv" under the root directory given to initialize(). One instance per
 * file per process, so every defaultMMKV() sees the same values.
 */
package com.tencent.mmkv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";
    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                values.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * Sets the directory the stores live in and returns it.
     */
    public static String initialize(String rootDir) {
        MMKV.rootDir = rootDir;
        return rootDir;
    }

    /**
     * This store writes no log, so there is nothing to set.
     */
    public static void setLogLevel(MMKVLogLevel level) {
    }

    /**
     * The default store under the current root directory. Throws IllegalStateException before
     * initialize() or when the directory cannot be created.
     */
    public static MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should call MMKV.initialize() first.");
        }
        File dir = new File(rootDir);
        dir.mkdirs();
        if (!dir.isDirectory()) {
            throw new IllegalStateException("Fail to create an MMKV instance [" + DEFAULT_ID + "] in " + rootDir);
        }
        File file = new File(dir, DEFAULT_ID + ".kv");
        synchronized (instances) {
            MMKV kv = instances.get(file.getAbsolutePath());
            if (kv == null) {
                kv = new MMKV(file);
                instances.put(file.getAbsolutePath(), kv);
            }
            return kv;
        }
    }

    /**
     * A null value removes the key.
     */
    public synchronized MMKV putString(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        save();
        return this;
    }

    public synchronized String getString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized MMKV remove(String key) {
        values.remove(key);
        save();
        return this;
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        for (String key : keys) {
            values.remove(key);
        }
        save();
    }

    private void save() {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            values.store(writer, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
