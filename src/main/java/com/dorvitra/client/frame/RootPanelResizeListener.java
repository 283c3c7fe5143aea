/*
 * Forwards resize events to the static MainFrame.rootPanelResized with the frame given at
 * construction; move, show and hide events are ignored.
 */
package com.dorvitra.client.frame;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class RootPanelResizeListener extends ComponentAdapter {

    private MainFrame owner;

    RootPanelResizeListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void componentResized(ComponentEvent event) {
        MainFrame.rootPanelResized(owner, event);
    }
}
