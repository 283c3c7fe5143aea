/*
 * Keeps an ini file's sections as ordered maps in memory: the constructor parses the file once,
 * getValue reads from the maps, and each setValue updates them and rewrites the whole file from
 * them. Both accessors synchronize on the instance, so the maps and the file stay in step across
 * threads. Read and write errors are printed, not thrown.
 */
package com.dorvitra.common;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An ini file of [section] headers and key=value lines, read once and written again on every
 * change.
 */
public final class IniFile {

    private final File file;
    /**
     * Insertion order is kept for sections and for keys, so a rewrite lists them in the order they
     * were first read or set.
     */
    private final Map<String, Map<String, String>> sections = new LinkedHashMap<>();

    public IniFile(File file) {
        this.file = file;
        // A missing file leaves the maps empty; the first setValue creates the file.
        if (!file.exists()) {
            return;
        }
        try {
            Map<String, String> section = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.startsWith("[") && line.endsWith("]")) {
                    // A repeated header reopens the same map rather than replacing it.
                    section = sectionOf(line.substring(1, line.length() - 1).trim());
                } else if (section != null && line.contains("=") && !line.startsWith(";")) {
                    // The split is at the first '=', so "a=b=c" gives key "a" and value "b=c".
                    // Lines before any header, lines starting with ';' and blank lines are
                    // dropped, and they are gone from the file after the next write.
                    int eq = line.indexOf('=');
                    section.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException ex) {
            // A read that fails midway keeps whatever was parsed before the failure.
            ex.printStackTrace();
        }
    }

    /** The value, or null when the section or key is missing. */
    public synchronized String getValue(String section, String key) {
        Map<String, String> values = sections.get(section);
        return values == null ? null : values.get(key);
    }

    public synchronized void setValue(String section, String key, String value) {
        sectionOf(section).put(key, value);
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> s : sections.entrySet()) {
            lines.add("[" + s.getKey() + "]");
            for (Map.Entry<String, String> v : s.getValue().entrySet()) {
                lines.add(v.getKey() + "=" + v.getValue());
            }
        }
        try {
            // Overwrites the file; if this fails, the new value lives only in memory.
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private Map<String, String> sectionOf(String name) {
        Map<String, String> section = sections.get(name);
        if (section == null) {
            section = new LinkedHashMap<>();
            sections.put(name, section);
        }
        return section;
    }
}
