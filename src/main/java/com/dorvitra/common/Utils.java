package com.dorvitra.common;

import com.bygf.swing.dialog.DialogUtils;

import java.awt.Frame;
import java.awt.Image;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.swing.ImageIcon;

public final class Utils {

    private Utils() {
    }

    /** An image from the class path's images folder. */
    public static Image getImage(String name) {
        return getImageIcon(name).getImage();
    }

    public static ImageIcon getImageIcon(String name) {
        return new ImageIcon(Utils.class.getResource("/images/" + name));
    }

    public static void setFrameIcon(Frame frame, String name) {
        frame.setIconImage(getImage(name));
    }

    /** Writes the chunks one after another into the file, making its folders first. */
    public static void saveFile(String path, List<byte[]> datas) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            for (byte[] data : datas) {
                out.write(data);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /** A message box of the toolbox, over no window. */
    public static void ShowInformationToolBox(String message) {
        DialogUtils.ShowInformation(null, message);
    }
}
