// Stand-in for the outside Swing library com.bygf (not available here): the members this program calls.
package com.bygf.swing.dialog;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/** A "please wait" box over its owner, shown until its caller disposes it. */
public class WaitDialog extends JDialog {

    public WaitDialog(Frame owner) {
        super(owner, false);
        setUndecorated(true);
        add(new JLabel("正在加载，请稍候...", SwingConstants.CENTER));
        setSize(200, 60);
        setLocationRelativeTo(owner);
    }
}
