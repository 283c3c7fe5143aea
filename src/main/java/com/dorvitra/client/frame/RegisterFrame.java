/*
 * Builds and runs an undecorated 800x600 registration window whose text fields, inline error
 * labels, image-label buttons, close spot and top drag strip are all placed by pixel on null
 * layouts. Key handlers cap each field's length as the user types. A register click clears old
 * errors, checks the fields in order and stops at the first failure, then fills a UserInfoBean
 * with the encrypted password and a fresh UUID and passes it to RemoteService. A send-code click
 * checks only the phone number, asks the service to send a code, and starts ResendCodeThread when
 * the service succeeds. Drag handlers share dragOffsetX/dragOffsetY: the press stores them and
 * each drag reads them.
 */
package com.dorvitra.client.frame;

import com.bygf.swing.dialog.DialogUtils;
import com.bygf.util.Validate;
import com.dorvitra.client.security.crypto.PasswordCipher;
import com.dorvitra.client.service.RemoteService;
import com.dorvitra.common.Utils;
import com.dorvitra.interfac.bean.UserInfoBean;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.UUID;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public final class RegisterFrame extends JFrame {

    /**
     * Each frame has its own service client, and both register and sendCheckCode go through it.
     */
    RemoteService remoteClient = new RemoteService();

    /**
     * Holds the frame that reopen returned last. Nothing clears it when that frame is disposed.
     */
    private static RegisterFrame instance;

    /**
     * Disposes the frame made by the last call, if there was one, and returns a new one. The new
     * frame is not shown here, so the caller must make it visible.
     */
    public static RegisterFrame reopen() {
        if (instance != null) {
            instance.dispose();
        }
        instance = new RegisterFrame();
        return instance;
    }

    /**
     * The components are built before the icon is set, so the frame is complete when Utils
     * receives it.
     */
    public RegisterFrame() {
        initComponents();
        Utils.setFrameIcon(this, "icon.png");
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        contentPanel = new JPanel();
        usernameField = new JTextField();
        passwordField = new JPasswordField();
        confirmPasswordField = new JPasswordField();
        phoneField = new JTextField();
        checkCodeField = new JTextField();
        qqField = new JTextField();
        invitationCodeField = new JTextField();
        usernameError = new JLabel();
        passwordError = new JLabel();
        confirmPasswordError = new JLabel();
        phoneError = new JLabel();
        checkCodeError = new JLabel();
        qqError = new JLabel();
        registerButton = new JLabel();
        sendCodeButton = new JLabel();
        closeLabel = new JLabel();
        dragArea = new JLabel();
        backgroundLabel = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("用户注册");
        // With no window decorations there is no title bar, so closeLabel and dragArea stand in
        // for the system close button and window move.
        setUndecorated(true);
        setResizable(false);
        // A null layout means each setBounds call below gives the component's exact pixel position
        // and size.
        getContentPane().setLayout(null);

        contentPanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(204, 204, 204)));
        contentPanel.setLayout(null);

        usernameField.setFont(new java.awt.Font("微软雅黑", 0, 16));
        usernameField.setBorder(null);
        usernameField.addKeyListener(new UsernameKeyListener(this));
        contentPanel.add(usernameField);
        usernameField.setBounds(240, 200, 290, 30);

        passwordField.setFont(new java.awt.Font("微软雅黑", 0, 16));
        passwordField.setBorder(null);
        passwordField.addKeyListener(new PasswordKeyListener(this));
        contentPanel.add(passwordField);
        passwordField.setBounds(240, 245, 290, 30);

        confirmPasswordField.setFont(new java.awt.Font("微软雅黑", 0, 16));
        confirmPasswordField.setBorder(null);
        confirmPasswordField.addKeyListener(new ConfirmPasswordKeyListener(this));
        contentPanel.add(confirmPasswordField);
        confirmPasswordField.setBounds(240, 290, 290, 30);

        phoneField.setFont(new java.awt.Font("微软雅黑", 0, 16));
        phoneField.setBorder(null);
        phoneField.addKeyListener(new PhoneKeyListener(this));
        contentPanel.add(phoneField);
        // This field is 190 wide where the others are 290, so it ends at x=430 and leaves room for
        // sendCodeButton at x=448.
        phoneField.setBounds(240, 335, 190, 30);

        checkCodeField.setFont(new java.awt.Font("微软雅黑", 0, 16));
        checkCodeField.setBorder(null);
        checkCodeField.addKeyListener(new CheckCodeKeyListener(this));
        contentPanel.add(checkCodeField);
        checkCodeField.setBounds(240, 380, 290, 30);

        qqField.setFont(new java.awt.Font("微软雅黑", 0, 16));
        qqField.setBorder(null);
        qqField.addKeyListener(new QqKeyListener(this));
        contentPanel.add(qqField);
        qqField.setBounds(240, 425, 290, 30);

        invitationCodeField.setFont(new java.awt.Font("微软雅黑", 0, 16));
        invitationCodeField.setBorder(null);
        invitationCodeField.addKeyListener(new InvitationCodeKeyListener(this));
        contentPanel.add(invitationCodeField);
        invitationCodeField.setBounds(240, 470, 290, 30);

        usernameError.setFont(new java.awt.Font("微软雅黑", 0, 12));
        usernameError.setForeground(new java.awt.Color(0, 0, 255));
        contentPanel.add(usernameError);
        // Error labels start at x=570, past the fields' right edge at 240+290=530, and share each
        // field's y so a message sits on its field's row.
        usernameError.setBounds(570, 200, 210, 30);

        passwordError.setFont(new java.awt.Font("微软雅黑", 0, 12));
        passwordError.setForeground(new java.awt.Color(0, 0, 255));
        contentPanel.add(passwordError);
        passwordError.setBounds(570, 245, 210, 30);

        confirmPasswordError.setFont(new java.awt.Font("微软雅黑", 0, 12));
        confirmPasswordError.setForeground(new java.awt.Color(0, 0, 255));
        contentPanel.add(confirmPasswordError);
        confirmPasswordError.setBounds(570, 290, 210, 30);

        phoneError.setFont(new java.awt.Font("微软雅黑", 0, 12));
        phoneError.setForeground(new java.awt.Color(0, 0, 255));
        contentPanel.add(phoneError);
        phoneError.setBounds(570, 335, 210, 30);

        checkCodeError.setFont(new java.awt.Font("微软雅黑", 0, 12));
        checkCodeError.setForeground(new java.awt.Color(0, 0, 255));
        contentPanel.add(checkCodeError);
        checkCodeError.setBounds(570, 380, 210, 30);

        qqError.setFont(new java.awt.Font("微软雅黑", 0, 12));
        qqError.setForeground(new java.awt.Color(0, 0, 255));
        contentPanel.add(qqError);
        qqError.setBounds(570, 425, 210, 30);

        // The register control is a JLabel showing an image, and its mouse listener provides the
        // hover and click behaviour.
        registerButton.setBackground(new java.awt.Color(93, 156, 236));
        registerButton.setIcon(Utils.getImageIcon("点击注册1.png"));
        registerButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        registerButton.addMouseListener(new RegisterButtonListener(this));
        contentPanel.add(registerButton);
        registerButton.setBounds(335, 530, 128, 40);

        sendCodeButton.setBackground(new java.awt.Color(210, 210, 210));
        sendCodeButton.setForeground(new java.awt.Color(141, 149, 150));
        sendCodeButton.setHorizontalAlignment(SwingConstants.CENTER);
        sendCodeButton.setText("发送验证码");
        sendCodeButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        sendCodeButton.setOpaque(true);
        sendCodeButton.addMouseListener(new SendCodeListener(this));
        contentPanel.add(sendCodeButton);
        sendCodeButton.setBounds(448, 333, 90, 35);

        closeLabel.setFont(new java.awt.Font("微软雅黑", 0, 16));
        closeLabel.setToolTipText("关闭");
        closeLabel.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        closeLabel.addMouseListener(new RegisterCloseListener(this));
        contentPanel.add(closeLabel);
        // A 20x20 spot in the top-right corner of the 800-wide window. It is added before
        // dragArea, which overlaps it, so it is painted above the strip and gets its clicks.
        closeLabel.setBounds(776, 3, 20, 20);

        dragArea.addMouseMotionListener(new RegisterDragListener(this));
        dragArea.addMouseListener(new RegisterPressListener(this));
        contentPanel.add(dragArea);
        // The drag strip covers the full width and the top 114 pixels of the window.
        dragArea.setBounds(0, 0, 800, 114);

        // The background is added last, so it sits beneath every earlier component in Swing's
        // z-order.
        backgroundLabel.setIcon(Utils.getImageIcon("注册背景.png"));
        backgroundLabel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(204, 204, 204)));
        contentPanel.add(backgroundLabel);
        backgroundLabel.setBounds(0, 0, 800, 600);

        getContentPane().add(contentPanel);
        contentPanel.setBounds(0, 0, 800, 600);

        // pack creates the native peer, and the setSize after it fixes the final size at 800x600
        // whatever pack computed.
        pack();
        setSize(800, 600);
    }

    /**
     * Empties all six error labels so that only the message from the current check stays visible.
     * The invitation code has no error label.
     */
    final void clearErrors() {
        usernameError.setText("");
        passwordError.setText("");
        confirmPasswordError.setText("");
        phoneError.setText("");
        checkCodeError.setText("");
        qqError.setText("");
    }

    /**
     * Cuts the password to its first 30 characters, so a 31-character entry loses its last
     * character.
     */
    void passwordFieldKeyReleased(KeyEvent event) {
        if (passwordField.getText().length() > 30) {
            passwordField.setText(passwordField.getText().substring(0, 30));
        }
    }

    void confirmPasswordFieldKeyReleased(KeyEvent event) {
        if (confirmPasswordField.getText().length() > 30) {
            confirmPasswordField.setText(confirmPasswordField.getText().substring(0, 30));
        }
    }

    /**
     * Caps the phone number at 11 characters. The format itself is checked later with
     * Validate.isPhoneNum.
     */
    void phoneFieldKeyReleased(KeyEvent event) {
        if (phoneField.getText().length() > 11) {
            phoneField.setText(phoneField.getText().substring(0, 11));
        }
    }

    /**
     * Caps the check code at 10 characters.
     */
    void checkCodeFieldKeyReleased(KeyEvent event) {
        if (checkCodeField.getText().length() > 10) {
            checkCodeField.setText(checkCodeField.getText().substring(0, 10));
        }
    }

    /**
     * Caps the QQ number at 15 characters.
     */
    void qqFieldKeyReleased(KeyEvent event) {
        if (qqField.getText().length() > 15) {
            qqField.setText(qqField.getText().substring(0, 15));
        }
    }

    /**
     * Caps the invitation code at 50 characters. No other check ever applies to this field.
     */
    void invitationCodeFieldKeyReleased(KeyEvent event) {
        if (invitationCodeField.getText().length() > 50) {
            invitationCodeField.setText(invitationCodeField.getText().substring(0, 50));
        }
    }

    /**
     * Swaps in the second image on hover, and registerButtonMouseExited restores the first one.
     */
    void registerButtonMouseEntered(MouseEvent event) {
        registerButton.setIcon(Utils.getImageIcon("点击注册2.png"));
    }

    void registerButtonMouseExited(MouseEvent event) {
        registerButton.setIcon(Utils.getImageIcon("点击注册1.png"));
    }

    // Checks the form fields in order and shows the first problem next to its field.
    private boolean validateForm() {
        // The username is trimmed, so input that is only spaces fails the empty check.
        String username = usernameField.getText().trim();
        if (username.equals("")) {
            usernameField.requestFocus();
            usernameError.setText("用户名不能为空！");
            return false;
        }
        if (!Validate.isLegal(username)) {
            usernameField.requestFocus();
            usernameError.setText("用户名包含非法字符！");
            return false;
        }
        // Passwords are not trimmed, so leading and trailing spaces count toward both the empty
        // check and the match.
        String password = new String(passwordField.getPassword());
        String confirmPassword = new String(confirmPasswordField.getPassword());
        if (password.equals("")) {
            passwordField.requestFocus();
            passwordError.setText("密码不能为空！");
            return false;
        }
        // A mismatch is reported on the password row. confirmPasswordError is never set by this
        // method.
        if (!password.equals(confirmPassword)) {
            passwordField.requestFocus();
            passwordError.setText("两次输入的密码不一致！");
            return false;
        }
        String phone = phoneField.getText().trim();
        if (phone.equals("")) {
            phoneField.requestFocus();
            phoneError.setText("手机号码不能为空！");
            return false;
        }
        if (!Validate.isPhoneNum(phone)) {
            phoneField.requestFocus();
            phoneError.setText("手机号码格式不正确！");
            return false;
        }
        // The check code and QQ number are tested for emptiness alone and are compared untrimmed.
        if (checkCodeField.getText().equals("")) {
            checkCodeField.requestFocus();
            checkCodeError.setText("验证码不能为空！");
            return false;
        }
        if (qqField.getText().equals("")) {
            qqField.requestFocus();
            qqError.setText("QQ号不能为空！");
            return false;
        }
        return true;
    }

    /**
     * Runs validateForm and, if every field passes, registers the user. When a check fails, the
     * error label it set stays on screen and nothing is sent.
     */
    void registerButtonClicked(MouseEvent event) {
        clearErrors();
        if (validateForm()) {
            UserInfoBean bean = new UserInfoBean();
            bean.setUserName(usernameField.getText().trim());
            // The bean carries only the PasswordCipher output, never the plain password.
            bean.setPassWord(PasswordCipher.encrypt(new String(passwordField.getPassword())));
            bean.setPhone(phoneField.getText().trim());
            bean.setQQ(qqField.getText().trim());
            bean.setCheckCode(checkCodeField.getText());
            bean.setInvitationCode(invitationCodeField.getText().trim());
            // Every attempt generates a new random UUID to serve as the new user's own invitation
            // code.
            bean.setOwnerInvitationCode(UUID.randomUUID().toString());
            // the service answers "1" on success, otherwise an error message
            String result = remoteClient.register(bean);
            // On "1" the user sees a success dialog and the window closes. Any other reply is
            // shown as is and the form stays open for another try.
            if (result.equals("1")) {
                DialogUtils.ShowInformation(this, "注册成功！");
                dispose();
                return;
            }
            DialogUtils.ShowInformation(this, result);
        }
    }

    /**
     * Repeats the phone checks from validateForm, because a code can be requested before the rest
     * of the form is filled in.
     */
    void sendCodeButtonClicked(MouseEvent event) {
        clearErrors();
        String phone = phoneField.getText().trim();
        if (phone.equals("")) {
            phoneField.requestFocus();
            phoneError.setText("手机号码不能为空！");
            return;
        }
        if (!Validate.isPhoneNum(phone)) {
            phoneField.requestFocus();
            phoneError.setText("手机号码格式不正确！");
            return;
        }
        // the service answers "1" on success, otherwise an error message
        String result = remoteClient.sendCheckCode(phone);
        if (result.equals("1")) {
            // Success is shown in the phone row's error label, the same label used for phone
            // failures.
            phoneError.setText("验证码发送成功！");
            // ResendCodeThread receives this frame and is started only after the service answers
            // "1".
            new ResendCodeThread(this).start();
            return;
        }
        // On failure the service's message goes into the phone error label.
        phoneError.setText(result);
    }

    void closeLabelClicked(MouseEvent event) {
        dispose();
    }

    // Moves the undecorated window by the distance dragged from the press point.
    void dragAreaMouseDragged(MouseEvent event) {
        // Event coordinates are relative to dragArea, which stays at (0,0) inside the window, so
        // this difference is the pointer's movement since the press. For example, a press at
        // (100,50) and a drag to (110,45) move the window by (+10,-5). Because the window moves
        // with the pointer, the stored offsets stay valid for each later event.
        int dx = event.getX() - dragOffsetX;
        int dy = event.getY() - dragOffsetY;
        setLocation(getX() + dx, getY() + dy);
    }

    void dragAreaMousePressed(MouseEvent event) {
        // Stores where the pointer went down inside the strip, which dragAreaMouseDragged then
        // uses as its reference point.
        dragOffsetX = event.getX();
        dragOffsetY = event.getY();
    }

    private JPanel contentPanel;
    /**
     * Fields without private are package-visible so that listener classes in this package can read
     * them, as UsernameKeyListener reads usernameField.
     */
    JTextField checkCodeField;
    JTextField invitationCodeField;
    JTextField phoneField;
    JTextField qqField;
    JTextField usernameField;
    JPasswordField confirmPasswordField;
    JPasswordField passwordField;
    private JLabel backgroundLabel;
    private JLabel closeLabel;
    private JLabel dragArea;
    JLabel checkCodeError;
    private JLabel confirmPasswordError;
    JLabel passwordError;
    JLabel phoneError;
    JLabel qqError;
    JLabel registerButton;
    JLabel sendCodeButton;
    JLabel usernameError;

    /**
     * Set by dragAreaMousePressed and read by dragAreaMouseDragged. They hold the press point
     * relative to dragArea.
     */
    int dragOffsetX;
    int dragOffsetY;
}
