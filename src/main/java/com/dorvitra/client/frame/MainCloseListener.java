package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The main window's close label ends the program.
 */
final class MainCloseListener extends MouseAdapter {
    private MainFrame owner;

    MainCloseListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        System.exit(0);
    }
}
