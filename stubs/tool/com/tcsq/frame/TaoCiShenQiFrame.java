// Stand-in for a downloadable tool app: a plain window, built into the jar that stubs/data serves.
package com.tcsq.frame;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class TaoCiShenQiFrame extends JFrame {

    public TaoCiShenQiFrame() {
        setTitle("淘词神器");
        add(new JLabel("淘词神器", SwingConstants.CENTER));
        setSize(400, 300);
    }
}
