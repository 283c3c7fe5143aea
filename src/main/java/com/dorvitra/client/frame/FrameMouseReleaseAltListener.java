package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Like FrameMouseReleaseListener, but releases go to MainFrame.onMouseReleasedAlt; other mouse
 * events do nothing.
 */
final class FrameMouseReleaseAltListener extends MouseAdapter {

    private MainFrame owner;

    FrameMouseReleaseAltListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        MainFrame.onMouseReleasedAlt(owner, event);
    }
}
