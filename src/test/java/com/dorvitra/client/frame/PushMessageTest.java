/*
 * Checks the polling task's message dialog. New messages open it at page 1, paging stops at either
 * end, a second poll shows nothing again, and a message added later opens a new dialog.
 */
package com.dorvitra.client.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.dorvitra.client.context.ClientContext;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.Test;

public class PushMessageTest extends TestSupport {

    @Test
    public void pollShowsNewMessagesOnceAndPagesThroughThem() throws Exception {
        ClientContext.currentUser = registerUser("周八", "pw");
        StatusPollTask poll = new StatusPollTask(MainFrame.getInstance());
        // Runs one poll on this thread instead of waiting for the timer.
        poll.run();
        PushMessageDialog dialog = PushMessageDialog.instance;
        assertTrue(dialog.isShowing());
        assertEquals("1/2", dialog.pageLabel.getText());
        assertEquals("欢迎使用工具箱", dialog.titleLabel.getText());

        release(dialog.nextButton);
        // The second press, made on the last page, changes nothing.
        release(dialog.nextButton);
        assertEquals("2/2", dialog.pageLabel.getText());
        assertEquals("推广送VIP", dialog.titleLabel.getText());
        assertFalse(dialog.nextButton.isEnabled());
        release(dialog.prevButton);
        release(dialog.prevButton);
        assertEquals("1/2", dialog.pageLabel.getText());
        assertFalse(dialog.prevButton.isEnabled());

        poll.run();
        // Messages already delivered are not sent again, so the dialog stays as it was.
        assertEquals("1/2", dialog.pageLabel.getText());
        release(withText(dialog, "×"));
        // Appends a third message, titled 新消息, to the copied data.
        Files.write(new File(data, "messages.txt").toPath(), "3\t新消息\t内容\t\n".getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        poll.run();
        assertNotSame(dialog, PushMessageDialog.instance);
        assertEquals("1/1", PushMessageDialog.instance.pageLabel.getText());
        assertEquals("新消息", PushMessageDialog.instance.titleLabel.getText());
    }
}
