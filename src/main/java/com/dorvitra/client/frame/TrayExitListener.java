/*
 * Ends the JVM with status 0 on every action event it receives, so all windows, timers and threads
 * stop with it.
 */
package com.dorvitra.client.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The tray menu's Exit ends the program.
 */
final class TrayExitListener implements ActionListener {
    private MainFrame owner;

    TrayExitListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        System.exit(0);
    }
}
