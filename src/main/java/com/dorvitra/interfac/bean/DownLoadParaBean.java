/*
 * A request for one chunk of a file over RMI; the answer comes back as a DownLoadResultBean.
 */
package com.dorvitra.interfac.bean;

import java.io.Serializable;

/**
 * Asks for length bytes of a served file, starting at index.
 */
public class DownLoadParaBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String filePath;
    /**
     * An offset in bytes; as an int it cannot pass 2,147,483,647.
     */
    private int index;
    private int length;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
