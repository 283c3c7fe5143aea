package com.dorvitra.client.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The tray icon's action (a double click) shows the window.
 */
final class TrayActionListener implements ActionListener {
    private MainFrame owner;

    TrayActionListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.setVisible(true);
    }
}
