/*
 * Hides the owning MainFrame on each action event without disposing it, so TrayShowListener or
 * TrayMouseListener can show it again.
 */
package com.dorvitra.client.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The tray menu's Hide.
 */
final class TrayHideListener implements ActionListener {
    private MainFrame owner;

    TrayHideListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.setVisible(false);
    }
}
