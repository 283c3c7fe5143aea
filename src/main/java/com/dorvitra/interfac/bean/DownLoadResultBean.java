package com.dorvitra.interfac.bean;

import java.io.Serializable;

/**
 * The bytes answered for a DownLoadParaBean; data is null when nothing could be read.
 */
public class DownLoadResultBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
