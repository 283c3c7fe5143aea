// Stand-in for the outside Swing library com.bygf (not available here): the members this program calls.
package com.bygf.swing.dialog;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public final class DialogUtils {

    private DialogUtils() {
    }

    /** A modal information message over the parent. */
    public static void ShowInformation(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, "提示", JOptionPane.INFORMATION_MESSAGE);
    }

    /** Centres the frame on the screen and shows it. */
    public static void CenterFrame(JFrame frame) {
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
