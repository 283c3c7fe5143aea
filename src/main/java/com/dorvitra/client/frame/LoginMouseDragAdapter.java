package com.dorvitra.client.frame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Drag events go to dragAreaMouseDragged, and presses arrive separately through LoginMousePressAdapter.
 */
final class LoginMouseDragAdapter extends MouseMotionAdapter
{
  private LoginFrame frame;
  
  LoginMouseDragAdapter(LoginFrame frame)
  {
    this.frame = frame;
  }
  
  @Override
  public final void mouseDragged(MouseEvent e)
  {
    LoginFrame.dragAreaMouseDragged(this.frame, e);
  }
}
