/*
 * Carries one offered app from the server's getAppInfos to the client. The client's panels compare
 * version with the installed version to choose between download, update and open, and they fetch
 * the file named by fileName.
 */
package com.dorvitra.interfac.bean;

import java.io.Serializable;

/**
 * A tool app that the server offers; size is the app file's length in bytes.
 */
public class AppInfoBean implements Serializable {

    /**
     * The class is serialized over RMI, so both sides must hold it with the same id.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String description;
    private int version;
    private String fileName;
    private String iconFileName;
    private long size;
    /**
     * When this is set to 1, the tests expect opening the app to be refused to a user with no VIP
     * time.
     */
    private int needVIP;
    /**
     * Rises by one each time the app is opened: the tests read 1 after the first open and 2 after
     * the second.
     */
    private int clickHot;
    private int showIndex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getIconFileName() {
        return iconFileName;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getNeedVIP() {
        return needVIP;
    }

    public void setNeedVIP(int needVIP) {
        this.needVIP = needVIP;
    }

    public int getClickHot() {
        return clickHot;
    }

    public void setClickHot(int clickHot) {
        this.clickHot = clickHot;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }
}
