package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hands every mouse press on the update dialog to UpdateDialog; keeps no state.
 */
final class FrameDragStarter extends MouseAdapter
{
  private UpdateDialog owner;
  
  FrameDragStarter(UpdateDialog owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void mousePressed(MouseEvent e)
  {
    UpdateDialog.access$200(this.owner, e);
  }
}
