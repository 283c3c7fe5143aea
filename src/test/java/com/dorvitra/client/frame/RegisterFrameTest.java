/*
 * Drives the registration window opened from the login window. One test is a full sign-up with a
 * check code read from the StubServer's output; the other covers the form checks that stop a
 * submission. fill sets every field on the event thread, and QQ is always 10001.
 */
package com.dorvitra.client.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorvitra.client.security.crypto.PasswordCipher;
import com.dorvitra.interfac.bean.UserInfoBean;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class RegisterFrameTest extends TestSupport {

    private RegisterFrame openFromLoginWindow() throws Exception {
        release(connectedLoginFrame().registerLink);
        RegisterFrame frame = find(RegisterFrame.class);
        assertNotNull(frame);
        return frame;
    }

    private static void fill(RegisterFrame frame, String name, String password, String confirm, String phone, String code) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            frame.usernameField.setText(name);
            frame.passwordField.setText(password);
            frame.confirmPasswordField.setText(confirm);
            frame.phoneField.setText(phone);
            frame.checkCodeField.setText(code);
            frame.qqField.setText("10001");
        });
    }

    @Test
    public void newAccountRegistersAndLogsIn() throws Exception {
        RegisterFrame frame = openFromLoginWindow();
        fill(frame, "王五", "pw", "pw", "13912345678", "");
        // The server prints each code it sends; codePrinted captures that output while the button
        // is pressed.
        String code = codePrinted("13912345678", () -> {
            release(frame.sendCodeButton);
            return null;
        });
        assertEquals("验证码发送成功！", frame.phoneError.getText());
        // After a code is sent, the button counts down and stays disabled until a resend is
        // allowed.
        waitFor(() -> frame.sendCodeButton.getText().endsWith("秒后重发"));
        assertFalse(frame.sendCodeButton.isEnabled());

        fill(frame, "王五", "pw", "pw", "13912345678", code);
        releaseLater(frame.registerButton);
        assertEquals("注册成功！", closeMessage());
        waitFor(() -> !frame.isDisplayable());
        UserInfoBean user = new UserInfoBean();
        user.setUserName("王五");
        user.setPassWord(PasswordCipher.encrypt("pw"));
        // The new account accepts a login with the same encrypted password.
        assertNotNull(server.login(user));
    }

    @Test
    public void formIsCheckedBeforeItIsSent() throws Exception {
        RegisterFrame frame = openFromLoginWindow();
        // A name made of one space counts as empty.
        fill(frame, " ", "pw", "pw", "13912345678", "1");
        release(frame.registerButton);
        assertEquals("用户名不能为空！", frame.usernameError.getText());

        // The space inside the name is rejected as an illegal character.
        fill(frame, "a b", "pw", "pw", "13912345678", "1");
        release(frame.registerButton);
        assertEquals("用户名包含非法字符！", frame.usernameError.getText());

        fill(frame, "newname", "pw", "other", "13912345678", "1");
        release(frame.registerButton);
        assertEquals("两次输入的密码不一致！", frame.passwordError.getText());

        fill(frame, "newname", "pw", "pw", "12345", "1");
        release(frame.registerButton);
        assertEquals("手机号码格式不正确！", frame.phoneError.getText());
        // The send-code button applies the same phone check.
        release(frame.sendCodeButton);
        assertEquals("手机号码格式不正确！", frame.phoneError.getText());

        String code = sendCode("13912345678");
        // Appending a digit makes the code differ from the one sent; for example, 1234 becomes
        // 12349.
        fill(frame, "newname", "pw", "pw", "13912345678", code + "9");
        releaseLater(frame.registerButton);
        assertEquals("验证码错误！", closeMessage());
        assertTrue(frame.isDisplayable());
        // A rejected code keeps the window open with the entered values.
        assertEquals("newname", frame.usernameField.getText());
    }
}
