package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Only mouse releases reach MainFrame.onMouseReleased; presses, clicks and motion do nothing here.
 */
final class FrameMouseReleaseListener extends MouseAdapter {

    private MainFrame owner;

    FrameMouseReleaseListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        MainFrame.onMouseReleased(owner, event);
    }
}
