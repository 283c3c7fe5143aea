/*
 * Passes the fixed key "video" to the static MainFrame.openPage on each mouse release, whatever
 * button or position the event carries.
 */
package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the video tutorial page.
 */
final class VideoNavListener extends MouseAdapter {
    private MainFrame owner;

    VideoNavListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        MainFrame.openPage("video");
    }
}
