/*
 * Makes the owning MainFrame visible on each action event, undoing the setVisible(false) that
 * TrayHideListener applies.
 */
package com.dorvitra.client.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The tray menu's Show.
 */
final class TrayShowListener implements ActionListener {
    private MainFrame owner;

    TrayShowListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.setVisible(true);
    }
}
