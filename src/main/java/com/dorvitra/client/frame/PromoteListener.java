package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Only mouse releases reach MainFrame.promoteLabelClicked; presses, clicks and motion do nothing here.
 */
final class PromoteListener extends MouseAdapter {

    private MainFrame owner;

    PromoteListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        MainFrame.promoteLabelClicked(owner, event);
    }
}
