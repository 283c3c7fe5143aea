/*
 * Passes each mouse press to UpdateDialog.titleBarMousePressed with the dialog given at
 * construction; no other mouse events are handled.
 */
package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class UpdateDialogPressListener extends MouseAdapter
{
  private UpdateDialog owner;
  
  UpdateDialogPressListener(UpdateDialog owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void mousePressed(MouseEvent e)
  {
    UpdateDialog.titleBarMousePressed(this.owner, e);
  }
}
