package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the tray icon shows the window.
 */
final class TrayMouseListener extends MouseAdapter {
    private MainFrame owner;

    TrayMouseListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        owner.setVisible(true);
    }
}
