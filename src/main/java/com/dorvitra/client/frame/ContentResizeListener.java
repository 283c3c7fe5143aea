/*
 * Keeps every component of the owner's contentArea sized to that area, inset by one pixel on each
 * side, each time it is resized.
 */
package com.dorvitra.client.frame;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Keeps the shown page filling the content area.
 */
final class ContentResizeListener extends ComponentAdapter {
    private MainFrame owner;

    ContentResizeListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void componentResized(ComponentEvent event) {
        for (Component page : owner.contentArea.getComponents()) {
            // Example: a 900x600 area gives each page the bounds (1, 0, 898, 600), so a one-pixel
            // column stays free at the left and right.
            page.setBounds(1, 0, owner.contentArea.getWidth() - 2, owner.contentArea.getHeight());
        }
    }
}
