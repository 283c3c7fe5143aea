/*
 * Pops the owner's trayMenu up at the bottom-left corner of its menuLabel on each mouse release,
 * so the menu opens just below the label.
 */
package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Pops the menu up below the menu label.
 */
final class MenuListener extends MouseAdapter {
    private MainFrame owner;

    MenuListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        owner.trayMenu.show(owner.menuLabel, 0, owner.menuLabel.getHeight());
    }
}
