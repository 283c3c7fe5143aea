package com.dorvitra.client.frame;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;

/**
 * 窗体链接监听
 */
final class MessageLinkListener extends MouseAdapter {
    private PushMessageDialog dialog;

    MessageLinkListener(PushMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        if (dialog.currentMessage.getUrl() == null || dialog.currentMessage.getUrl().equals("")) {
            dialog.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } else {
            dialog.setCursor(new Cursor(Cursor.HAND_CURSOR));
        }
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        dialog.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        if (!(dialog.currentMessage.getUrl() == null || dialog.currentMessage.getUrl().equals(""))) {
            String url = dialog.currentMessage.getUrl().trim();
            // Any other scheme, or text with no scheme, is ignored without notice.
            if (!isWebLink(url)) return;
            try {
                // Passes the URL as a separate argument to the Windows URL protocol handler. A
                // launch failure is only printed.
                Runtime.getRuntime().exec(new String[] {"rundll32", "url.dll,FileProtocolHandler", url});
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    private static boolean isWebLink(String url) {
        // Case-insensitive prefix test. regionMatches returns false for strings shorter than the
        // prefix.
        return url.regionMatches(true, 0, "http://", 0, 7) || url.regionMatches(true, 0, "https://", 0, 8);
    }
}
