/*
 * Disables the owner's send-code button and counts down from 59 to 0, one step per second, showing
 * the seconds left. It then restores the button's text and enables it; interrupts are ignored.
 */
package com.dorvitra.client.frame;

final class ResendCodeThread extends Thread {
    private RegisterFrame owner;

    ResendCodeThread(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.sendCodeButton.setEnabled(false);
        for (int i = 59; i >= 0; --i) {
            owner.sendCodeButton.setText(i + "秒后重发");
            try {
                Thread.sleep(1000);
            }catch(InterruptedException ex) {}
        }
        owner.sendCodeButton.setText("发送验证码");
        owner.sendCodeButton.setEnabled(true);
    }
}
