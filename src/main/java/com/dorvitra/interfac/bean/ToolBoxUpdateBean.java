/*
 * What checkUpdate answers when a newer toolbox exists: a version text to show, a change log, and
 * the files to fetch.
 */
package com.dorvitra.interfac.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A newer toolbox version: its files (paths under the working folder) with their sizes, and their total size.
 */
public class ToolBoxUpdateBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Display text only; checkUpdate compares an int version.
     */
    private String showVersion;
    private String log;
    /**
     * The sum of fileSizes; for example, files of 100 and 250 bytes give 350.
     */
    private long size;
    /**
     * Paired by position with fileSizes: entry i of each list describes the same file, so both
     * lists must be the same length.
     */
    private List<String> filePaths;
    private List<Long> fileSizes;

    public String getShowVersion() {
        return showVersion;
    }

    public void setShowVersion(String showVersion) {
        this.showVersion = showVersion;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public List<String> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    public List<Long> getFileSizes() {
        return fileSizes;
    }

    public void setFileSizes(List<Long> fileSizes) {
        this.fileSizes = fileSizes;
    }
}
