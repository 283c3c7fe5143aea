package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Like PromoteListener, but releases go to MainFrame.homeLabelClicked; other mouse
 * events do nothing.
 */
final class HomeNavListener extends MouseAdapter {

    private MainFrame owner;

    HomeNavListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        MainFrame.homeLabelClicked(owner, event);
    }
}
