package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Presses go to dragAreaMousePressed, and drag motion goes through LoginMouseDragAdapter.
 */
final class LoginMousePressAdapter extends MouseAdapter
{
  private LoginFrame frame;
  
  LoginMousePressAdapter(LoginFrame frame)
  {
    this.frame = frame;
  }
  
  @Override
  public final void mousePressed(MouseEvent e)
  {
    LoginFrame.dragAreaMousePressed(this.frame, e);
  }
}
